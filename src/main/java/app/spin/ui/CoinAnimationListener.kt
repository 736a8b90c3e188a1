/*
 * Shows the lottieView and lottieCoin views of SpinActivity while an animator runs and hides them
 * again when it ends. Cancel and repeat events change nothing here.
 */
package app.spin.ui

import android.animation.Animator
import android.view.View
import com.lanmedex.android.Activities.Spin.SpinActivity

class CoinAnimationListener(private val activity: SpinActivity) : Animator.AnimatorListener{
  override fun onAnimationStart(animation: Animator) {
    activity.binding.lottieView.visibility = View.VISIBLE
    activity.binding.lottieCoin.visibility = View.VISIBLE
  }

  override fun onAnimationEnd(animation: Animator) {
    // The coin's view animation is cleared before both views are set to GONE.
    activity.binding.lottieCoin.clearAnimation()
    activity.binding.lottieView.visibility = View.GONE
    activity.binding.lottieCoin.visibility = View.GONE
  }

  override fun onAnimationCancel(animation: Animator) {}
  override fun onAnimationRepeat(animation: Animator) {}
}
