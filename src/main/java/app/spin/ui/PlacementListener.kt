/*
 * Receives Vungle placement load results and ignores both the success and the error callback.
 */
package app.spin.ui

import com.vungle.warren.LoadAdCallback
import com.vungle.warren.error.VungleException

class PlacementListener : LoadAdCallback {

  override fun onError(placementReferenceId: String, exception: VungleException) {

  }

  override fun onAdLoad(placementReferenceId: String) {

  }
}
