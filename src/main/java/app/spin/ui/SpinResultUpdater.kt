/*
 * Refreshes the spin counter and the spin button from a SpinsResponse. Because it touches views,
 * it has to be run on the UI thread.
 */
package app.spin.ui

import android.view.View
import com.lanmedex.android.Activities.Spin.SpinActivity
import app.model.spin.SpinsResponse

class SpinResultUpdater(private val activity: SpinActivity, private val spinResponse: SpinsResponse) : Runnable {
  override fun run() {
    activity.binding.spinBtn.visibility = View.VISIBLE
    // Here the count uses the list size of the response passed in, so 4 spins gives "6 Spins
    // left".
    val spinsLeft: Int = 10 - spinResponse.spins!!.size
    activity.binding.tvCount.text = spinsLeft.toString() + " Spins left"
    // This check reads the shared SpinActivity.spinResponse rather than the constructor argument.
    if (SpinActivity.spinResponse.spins!!.size == 0) {
      activity.binding.spinLabel.text = "Spin"
      activity.binding.spinBtn.isEnabled = true
    }else{
      // throws if the spin list is missing
      SpinActivity.spinResponse.spins!!.size
    }
  }
}
