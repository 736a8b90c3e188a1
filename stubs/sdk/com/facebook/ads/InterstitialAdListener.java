// Stand-in for the Facebook Audience Network SDK's interstitial listener (the ad service can't be had here).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
