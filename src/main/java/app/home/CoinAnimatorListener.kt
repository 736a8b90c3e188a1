/*
 * Shows both Lottie views when the coin animation starts and hides them with GONE when it ends;
 * cancel and repeat do nothing, so hiding after a cancel relies on onAnimationEnd following it.
 */
package app.home

import android.animation.Animator
import android.view.View

class CoinAnimatorListener(val homeFragment: HomeFragment2) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator?) {
        homeFragment.binding.lottieView.visibility = View.VISIBLE
        homeFragment.binding.lottieCoin.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator?) {

        homeFragment.binding.lottieView.visibility = View.GONE
        homeFragment.binding.lottieCoin.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator?) {}
    override fun onAnimationRepeat(animation: Animator?) {}

}
