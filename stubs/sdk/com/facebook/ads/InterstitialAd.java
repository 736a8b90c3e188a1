// Stand-in for the Facebook Audience Network SDK's interstitial ad (the ad service can't be had here).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * loadAd() reports loaded (or, a second later as a network answer would come, no fill: see
 * AudienceNetworkAds.standInFill); show() reports displayed, then dismissed.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = AudienceNetworkAds.standInFill;
        if (listener == null) return;
        if (loaded) listener.onAdLoaded(this);
        else new Handler(Looper.getMainLooper()).postDelayed(() -> listener.onError(this, new AdError(1001, "No fill")), 1000);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public boolean show() {
        if (!loaded) return false;
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
            listener.onInterstitialDismissed(this);
        }
        return true;
    }
}
