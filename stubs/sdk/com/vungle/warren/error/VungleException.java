// Stand-in for the Vungle ad SDK's exception (the ad service can't be had here).
package com.vungle.warren.error;

public class VungleException extends Exception {
    public VungleException(int code) {
        super("Vungle error " + code);
    }
}
