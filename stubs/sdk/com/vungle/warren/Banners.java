// Stand-in for the Vungle ad SDK's banners (the ad service can't be had here).
package com.vungle.warren;

/** Banner placements load, and are checked, like Vungle's other placements; getBanner hands back an empty view. */
public final class Banners {
    private Banners() {
    }

    public static void loadBanner(String placementId, AdConfig.AdSize adSize, LoadAdCallback callback) {
        Vungle.loadAd(placementId, callback);
    }

    public static boolean canPlayAd(String placementId, AdConfig.AdSize adSize) {
        return Vungle.canPlayAd(placementId);
    }

    public static VungleBanner getBanner(String placementId, AdConfig.AdSize adSize, PlayAdCallback playAdCallback) {
        if (!canPlayAd(placementId, adSize) || Vungle.context == null) return null;
        return new VungleBanner(Vungle.context);
    }
}
