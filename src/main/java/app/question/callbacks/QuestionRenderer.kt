/*
 * Runs on the UI thread to show a freshly loaded question. It first resets the four answer cards
 * to white and re-enables them. It then fills in the first question and its options, updates the
 * attempt and hint counters, and prepares the rewarded 50:50 ads. Last, it starts the activity's
 * timer, schedules the staggered card bounces through BounceAnimationRunnable and logs a
 * question_show event.
 */
package app.question.callbacks

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import com.lanmedex.android.Activities.Question.QuestionActivity
import com.lanmedex.android.R
import app.model.quiz.QuizResponse

/**
 * Resets the answer cards to white, fills in the first question's text and
 * option labels, sets the question and hint counters, reveals the rewarded
 * 50:50 bar for later attempts, starts the per-question timer, kicks off the
 * answer-card bounce animations and logs the impression event.
 */
class QuestionRenderer(val activity: QuestionActivity, val response: QuizResponse) : Runnable {
    override fun run() {
        val b = activity.binding
        b.cvA.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))
        b.cvB.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))
        b.cvC.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))
        b.cvD.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))
        b.tvA.isEnabled = true
        b.tvB.isEnabled = true
        b.tvC.isEnabled = true
        b.tvD.isEnabled = true
        b.bt5050.isEnabled = true
        b.llOptions.isEnabled = true
        // The fields are read through safe calls, so a null question list or option leaves that
        // text null.
        activity.binding.tvQuestion.text = response.questions?.get(0)?.name
        activity.binding.tvA.text = response.questions?.get(0)?.optionA?.split(*charArrayOf())?.joinToString(" ", transform = OptionTextMapper.OPTION_A_MAPPER)
        activity.binding.tvB.text = response.questions?.get(0)?.optionB?.split(*charArrayOf())?.joinToString(" ", transform = OptionTextMapper.OPTION_B_MAPPER)
        activity.binding.tvC.text = response.questions?.get(0)?.optionC?.split(*charArrayOf())?.joinToString(" ", transform = OptionTextMapper.OPTION_C_MAPPER)
        activity.binding.tvD.text = response.questions?.get(0)?.optionD?.split(*charArrayOf())?.joinToString(" ", transform = OptionTextMapper.OPTION_D_MAPPER)
        // For example, attemptsCount 7 shows "7/25", and the !! on the next line throws if the
        // count is null.
        activity.binding.tvCount.text = response.attemptsCount.toString() + "/" + "25"
        QuestionActivity.todayAttempts = response.attemptsCount!!
        // Up to two attempts show the remaining free 50:50 uses, so attemptCount 1 shows 1. Later
        // attempts show the remaining rewarded uses instead, so attemptCount 4 shows 3 - (4 - 2) =
        // 1.
        if (QuestionActivity.attemptCount <= 2) {
            activity.binding.tvFiftyCount.text = (2 - QuestionActivity.attemptCount).toString()
            activity.binding.tvRewardCount.text = ""
        } else {
            activity.binding.tvFiftyCount.text = ""
            activity.binding.tvRewardCount.text = (3 - (QuestionActivity.attemptCount - 2)).toString()
        }
        if (QuestionActivity.attemptCount > 1) {
            activity.binding.llWatchFifty.visibility = View.VISIBLE
            // If any one of the three rewarded ads is not loaded, all three are asked to load.
            if (!QuestionActivity.rewardedAd1.isAdLoaded || !QuestionActivity.rewardedAd2.isAdLoaded || !QuestionActivity.rewardedAd3.isAdLoaded) {
                QuestionActivity.rewardedAd1.loadAd()
                QuestionActivity.rewardedAd2.loadAd()
                QuestionActivity.rewardedAd3.loadAd()
            }
        }
        // Because answer is converted with toString, a null answer is stored as the text "null".
        QuestionActivity.category = response.questions?.get(0)?.answer.toString()
        activity.timer.start()
        // Past five attempts, the 50:50 button ends up disabled even though it was enabled above.
        if (QuestionActivity.attemptCount > 5) activity.binding.bt5050.isEnabled = false
        val appearAnimation: Animation = AnimationUtils.loadAnimation(activity.applicationContext, R.anim.bounce_interpolator)
        appearAnimation.duration = 700
        activity.binding.cvA.startAnimation(appearAnimation)
        // Card A bounces at once for 700 ms. Cards B, C and D start 500 ms bounces at 200, 400 and
        // 600 ms, and at 1500 ms step 3 clears all four. Each Handler posts to the current
        // thread's looper, which is the UI thread when QuestionLoadCallback posts this renderer.
        Handler().postDelayed(BounceAnimationRunnable(0, this), 200)
        Handler().postDelayed(BounceAnimationRunnable(1, this), 400)
        Handler().postDelayed(BounceAnimationRunnable(2, this), 600)
        Handler().postDelayed(BounceAnimationRunnable(3, this), 1500)
        val bundle = Bundle()
        activity.firebaseAnalytics.logEvent("question_show", bundle)
    }
}
