// Stand-in for the Facebook Audience Network SDK's banner size (the ad service can't be had here).
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
