/*
 * On each run, sets the spin button from the shared SpinActivity.spinResponse. With 1 to 9 spins
 * it passes the first spin's updatedAt and 2 to DateUtil. While the remaining value is above 0 and
 * below 120000, it shows DateUtil's remaining text and disables the button; otherwise it restores
 * "Spin" and enables it. Any exception is only printed.
 */
package app.spin.ui

import android.view.View
import app.util.DateUtil
import com.lanmedex.android.Activities.Spin.SpinActivity
import java.util.TimerTask

class SpinTimerTask(private val activity: SpinActivity) : TimerTask() {
  override fun run() {
    try {
        var size: Int = SpinActivity.spinResponse.spins!!.size
        // Counts outside 1 to 9 stop here. For example, 10 hides the button, while 0 leaves it
        // untouched.
        if (size < 1 || size > 9) {
            size= SpinActivity.spinResponse.spins!!.size
            if(size > 9)activity.runOnUiThread { activity.binding.spinBtn.visibility = View.GONE }
            return
        }
        // Both bounds must hold, so a remaining value of 0 or less, or of 120000 or more, enables
        // the button.
        if (DateUtil.timeRemainingMinutes(activity.applicationContext, SpinActivity.spinResponse.spins!![0].updatedAt!!, 2) > 0
          && DateUtil.timeRemainingMinutes(activity.applicationContext, SpinActivity.spinResponse.spins!![0].updatedAt!!, 2) < 120000) {
          activity.runOnUiThread {
            activity.binding.spinLabel.text = ("" + DateUtil.timeRemainingText(activity.applicationContext, SpinActivity.spinResponse.spins!![0].updatedAt!!, 2))
            activity.binding.spinBtn.isEnabled = false
          }
        } else {
          activity.runOnUiThread {
            activity.binding.spinLabel.text = "Spin"
            activity.binding.spinBtn.isEnabled = true
          }
        }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
