// Stand-in for the Facebook Audience Network SDK's rewarded video ad (the ad service can't be had here).
package com.facebook.ads;

import android.content.Context;

/**
 * loadAd() reports loaded (or no fill, see AudienceNetworkAds.standInFill); show() reports the
 * impression, completed (unless AudienceNetworkAds.standInRewardEarned is false), then closed.
 */
public class RewardedVideoAd implements Ad {
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = AudienceNetworkAds.standInFill;
        if (listener == null) return;
        if (loaded) listener.onAdLoaded(this);
        else listener.onError(this, new AdError(1001, "No fill"));
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        if (listener != null) {
            listener.onLoggingImpression(this);
            if (AudienceNetworkAds.standInRewardEarned) listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
        }
        return true;
    }
}
