/*
 * Handles the Retrofit reply to a spin request for SpinActivity. A 200 reply whose body reports
 * success and holds at least one spin stores that first spin's id in the shared
 * SpinActivity.spinId. It then posts a counter update to the UI thread and calls startSpin. Every
 * other outcome, whether a failed call, an error reply or an exception, hides the loader, shows
 * and enables the spin button again, and shows a toast.
 */
package app.spin.ui

import android.view.View
import android.widget.Toast
import com.lanmedex.android.Activities.Spin.SpinActivity
import app.model.spin.SpinsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SpinRequestCallback(private val activity: SpinActivity) : Callback<SpinsResponse?> {
  override fun onResponse(call: Call<SpinsResponse?>, response: Response<SpinsResponse?>?) {
    try {
      // A null response, or any code other than 200, takes the failure path.
      if (response != null && response.code() == 200) {
        // If body() is null this cast throws, which lands in the catch below and resets the
        // button.
        val spinResponse = response.body() as SpinsResponse
          if (spinResponse.success) {
              // A null spins list throws here. An empty list takes the no-data branch.
              if (spinResponse.spins!!.size > 0) {
                  SpinActivity.spinId = spinResponse.spins?.get(0)?.spinId!!
                  // If this block runs later on the UI thread rather than at once, an exception
                  // inside it is not caught by this try.
                  activity.runOnUiThread {
                      activity.binding.spinBtn.visibility= View.GONE
                      // The count is taken from a fixed limit of 10, so a spinsCount of 3 shows "7
                      // Spins left". A null count throws.
                      val spinsLeft: Int = 10 - spinResponse.spinsCount!!
                      activity.binding.tvCount.text = spinsLeft.toString() + " Spins left"
                      // Only a count of zero resets the label and enables the button, and the
                      // button stays GONE either way.
                      if (spinResponse.spinsCount!! == 0) {
                          activity.binding.spinLabel.text = "Spin"
                          activity.binding.spinBtn.isEnabled = true
                      }else{
                          // throws if the spin list is missing
                          SpinActivity.spinResponse.spins?.size!!
                      }
                  }
              /// Spin call response received
              activity.startSpin()
            } else {
              /// no spin data
              activity.hideLoader()
              activity.binding.spinBtn.isEnabled = true
              activity.binding.spinBtn.visibility = View.VISIBLE
              Toast.makeText(activity.applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
            }
          } else {
          /// unsuccessful response
          activity.hideLoader()
          activity.binding.spinBtn.isEnabled = true
          activity.binding.spinBtn.visibility = View.VISIBLE
          Toast.makeText(activity.applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
        }
      } else {
        /// server error
        activity.hideLoader()
        activity.binding.spinBtn.isEnabled = true
        activity.binding.spinBtn.visibility = View.VISIBLE
        Toast.makeText(activity.applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
      }
    } catch (e: Exception) {
      e.printStackTrace()
      activity.hideLoader()
      activity.binding.spinBtn.isEnabled = true
      activity.binding.spinBtn.visibility = View.VISIBLE
      Toast.makeText(activity.applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
    }
  }

  /**
   * A failed call, such as a network or conversion error, gets the same reset as an unsuccessful
   * reply.
   */
  override fun onFailure(call: Call<SpinsResponse?>, t: Throwable) {
    activity.hideLoader()
    activity.binding.spinBtn.isEnabled = true
    activity.binding.spinBtn.visibility = View.VISIBLE
    Toast.makeText(activity.applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
  }
}
