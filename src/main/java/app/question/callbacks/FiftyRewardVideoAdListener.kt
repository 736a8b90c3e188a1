/*
 * Turns the rewarded-video callbacks for the 50:50 hint into analytics events and a decision on
 * granting it, using the shared QuestionActivity.isRetrying flag to record a finished video. An
 * impression clears the flag, completion sets it and closing reads it, so the hint is granted only
 * when completion came between the last impression and the close.
 */
package app.question.callbacks

import android.os.Bundle
import android.widget.Toast
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.RewardedVideoAdListener
import com.lanmedex.android.Activities.Question.QuestionActivity

/**
 * Rewarded video listener for the 50:50 hint: logs the ad events and applies
 * the hint on close if the video was watched to the end.
 */
class FiftyRewardVideoAdListener(private val activity: QuestionActivity) : RewardedVideoAdListener {
    override fun onAdClicked(ad: Ad) {}
    override fun onAdLoaded(ad: Ad) {}

    /**
     * A load error clears the flag too, so a completion from an earlier video cannot grant the
     * hint.
     */
    override fun onError(ad: Ad, adError: AdError) {
        QuestionActivity.isRetrying = false
        val bundle = Bundle()
        activity.firebaseAnalytics.logEvent("adFiftyReward_failed", bundle)
    }

    override fun onLoggingImpression(ad: Ad) {
        QuestionActivity.isRetrying = false
        val bundle = Bundle()
        activity.firebaseAnalytics.logEvent("adFiftyReward_open", bundle)
    }

    override fun onRewardedVideoClosed() {
        val bundle = Bundle()
        activity.firebaseAnalytics.logEvent("adFiftyReward_closed", bundle)
        // The flag is true only if onRewardedVideoCompleted ran after the last impression or
        // error.
        if (QuestionActivity.isRetrying) {
            val bundle1 = Bundle()
            activity.firebaseAnalytics.logEvent("adFiftyReward_success", bundle1)
            activity.applyFiftyFiftyHint()
        } else {
            Toast.makeText(activity, "Oops!!! you didn't get 50:50 option.", Toast.LENGTH_LONG).show()
        }
    }

    override fun onRewardedVideoCompleted() {
        QuestionActivity.isRetrying = true
    }
}
