// Stand-in for the Vungle ad SDK's ad settings (the ad service can't be had here).
package com.vungle.warren;

public class AdConfig {
    public enum AdSize {
        BANNER
    }
}
