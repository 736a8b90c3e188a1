package app.question.callbacks

import android.os.CountDownTimer
import com.lanmedex.android.Activities.Question.QuestionActivity

/**
 * Ticking countdown for the current question. Updates the progress bar and
 * the countdown text on each tick, and flags [QuestionActivity.isTimeout]
 * when it expires.
 */
class QuestionCountdownTimer(
    private val activity: QuestionActivity,
    totalMillis: Long,
    intervalMillis: Long
) : CountDownTimer(totalMillis, intervalMillis) {

    override fun onFinish() {
        QuestionActivity.isTimeout = true
    }

    override fun onTick(millisUntilFinished: Long) {
        activity.binding.progressBar.progress = (millisUntilFinished / 1000).toInt()
        activity.binding.tvCountdown.text = "Time Left : " + (millisUntilFinished / 1000) + " sec"
        activity.scaleAnimation.duration = 100
        activity.binding.tvCountdown.startAnimation(activity.scaleAnimation)
        activity.timeSpent = 9 - (millisUntilFinished / 1000).toInt()
    }
}
