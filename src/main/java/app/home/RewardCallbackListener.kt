/*
 * Vungle LoadAdCallback whose ad-load and error callbacks are both empty, so load results are
 * ignored.
 */
package app.home

import com.vungle.warren.LoadAdCallback
import com.vungle.warren.error.VungleException

class RewardCallbackListener:LoadAdCallback{
    override fun onError(placementReferenceId: String, exception: VungleException) {

    }

    override fun onAdLoad(placementReferenceId: String) {

    }
}
