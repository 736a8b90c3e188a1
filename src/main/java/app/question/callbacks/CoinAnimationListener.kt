package app.question.callbacks

import android.animation.Animator
import android.view.View
import com.lanmedex.android.Activities.Question.QuestionActivity

/**
 * Shows the lottie views while the animation runs; when it ends, hides
 * them again and re-enables the next button.
 */
class CoinAnimationListener(private val activity: QuestionActivity) : Animator.AnimatorListener {
    override fun onAnimationCancel(src: Animator) {}
    override fun onAnimationRepeat(src: Animator) {}
    override fun onAnimationStart(src: Animator) {
        activity.binding.lottieView.visibility = View.VISIBLE
        activity.binding.lottieCoin.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(src: Animator) {
        activity.binding.lottieView.visibility = View.GONE
        activity.binding.lottieCoin.visibility = View.GONE
        activity.binding.cvNext.isEnabled = true
    }
}
