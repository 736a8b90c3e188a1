/*
 * Handles interstitial ad events from the Facebook Audience Network SDK. Only dismissal acts: it
 * loads the interstitial held in SpinActivity's companion again, so that shared ad is reloaded
 * after each showing.
 */
package app.spin.ui

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.lanmedex.android.Activities.Spin.SpinActivity

class InterstitialAdHandler : InterstitialAdListener{
  override fun onAdClicked(ad: Ad) {}
  override fun onAdLoaded(ad: Ad) {}
  override fun onError(ad: Ad, adError: AdError) {}
  override fun onInterstitialDismissed(ad: Ad) {
    SpinActivity.mInterstitialAd.loadAd()
  }
  override fun onInterstitialDisplayed(ad: Ad) {}
  override fun onLoggingImpression(ad: Ad) {}
}
