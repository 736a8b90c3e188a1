package app.question.callbacks

import android.view.animation.AnimationUtils
import com.lanmedex.android.R

/**
 * One step of the staggered bounce animation played over the four answer
 * cards when a new question renders. The [step] picks which card to animate;
 * the final step clears all animations.
 */
class BounceAnimationRunnable(private val step: Int, private val renderer: QuestionRenderer) : Runnable {
    override fun run() {
        val activity = renderer.activity
        when (step) {
            0 -> {
                val appearAnimationB = AnimationUtils.loadAnimation(activity.applicationContext, R.anim.bounce_interpolator)
                appearAnimationB.duration = 500
                activity.binding.cvB.startAnimation(appearAnimationB)
            }
            1 -> {
                val appearAnimationC = AnimationUtils.loadAnimation(activity.applicationContext, R.anim.bounce_interpolator)
                appearAnimationC.duration = 500
                activity.binding.cvC.startAnimation(appearAnimationC)
            }
            2 -> {
                val appearAnimationD = AnimationUtils.loadAnimation(activity.applicationContext, R.anim.bounce_interpolator)
                appearAnimationD.duration = 500
                activity.binding.cvD.startAnimation(appearAnimationD)
            }
            3 -> {
                activity.binding.cvA.clearAnimation()
                activity.binding.cvB.clearAnimation()
                activity.binding.cvC.clearAnimation()
                activity.binding.cvD.clearAnimation()
            }
        }
    }
}
