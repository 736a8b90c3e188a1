package app.question.callbacks

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.lanmedex.android.Activities.Question.QuestionActivity

/**
 * Interstitial listener whose only job is to reload the ad once it has
 * been dismissed.
 */
class InterstitialReloadListener : InterstitialAdListener {
    override fun onAdClicked(ad: Ad) {}
    override fun onAdLoaded(ad: Ad) {}
    override fun onError(ad: Ad, adError: AdError) {}
    override fun onInterstitialDismissed(ad: Ad) { QuestionActivity.mInterstitialAd.loadAd() }
    override fun onInterstitialDisplayed(ad: Ad) {}
    override fun onLoggingImpression(ad: Ad) {}
}
