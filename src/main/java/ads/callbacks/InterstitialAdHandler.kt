/*
 * Handles Facebook interstitial ad events for MainActivity. Showing the ad logs an analytics
 * event. Closing it reloads the shared interstitial and opens the spin screen. Error, load, click
 * and impression events do nothing.
 */
package ads.callbacks

import android.content.Intent
import android.os.Bundle
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.lanmedex.android.Activities.Spin.SpinActivity
import com.lanmedex.android.Base.MainActivity

class InterstitialAdHandler(private val mainActivity: MainActivity) : InterstitialAdListener {

    override fun onInterstitialDismissed(ad: Ad) {
        // The shared ad in MainActivity's companion is reloaded before leaving, so a fresh ad can
        // be ready for the next showing.
        MainActivity.interstitialAd.loadAd()
        mainActivity.startActivity(
            Intent(
                mainActivity.applicationContext,
                SpinActivity::class.java
            )
        )
    }

    override fun onInterstitialDisplayed(ad: Ad) {
        mainActivity.firebaseAnalytics.apply {
            val bundle = Bundle()
            logEvent("adInsterstitial_openSpin", bundle)
        }
    }

    /**
     * A failure loads nothing at once: the spin tab asks for the ad again at its next tap.
     */
    override fun onError(ad: Ad, adError: AdError) {
    }

    override fun onAdLoaded(ad: Ad) {
    }

    override fun onAdClicked(ad: Ad) {
    }

    override fun onLoggingImpression(ad: Ad) {
    }
}
