/*
 * Handles the reply to a username change. On HTTP 200 with success set, it moves to the UI thread
 * and checks available. An available name is stored under "username" and confirmed with a toast
 * and a "username_changed" analytics event. It also sets the AppController ads and initialized
 * flags and closes the activity. An unavailable name only shows a toast and keeps the activity
 * open for another try. Every other outcome shows the generic error toast.
 */
package app.settings.account

import android.widget.Toast
import android.os.Bundle
import app.model.check.CheckResult
import app.util.PrefStore
import com.lanmedex.android.Activities.Setting.ChangeActivity
import com.lanmedex.android.AppController
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UsernameCallback(
    private val activity: ChangeActivity,
    private val username: String
): Callback<CheckResult> {
    override fun onResponse(call: Call<CheckResult>?, response: Response<CheckResult>?) {
        // A null response, or response.code() other than 200, gets the generic error toast.
        if (response != null && response.code() == 200) {
            // The cast throws if response.body() is null.
            val result = response.body() as CheckResult
            if (result.success) {
                // success and available are checked separately: success false gives the generic
                // error, while available false gives "Username Not Available".
                activity.runOnUiThread {
                    if (result.available) {
                        PrefStore.putString(
                            activity.applicationContext,
                            "username", username
                        )

                        Toast.makeText(
                            activity.applicationContext,
                            "Username Changed Successfully",
                            Toast.LENGTH_LONG
                        ).show()

                        val bundle = Bundle()
                        activity.firebaseAnalytics.logEvent("username_changed", bundle)

                        // Of the outcomes handled here, only a successful change sets these flags,
                        // and they live on AppController rather than on this activity.
                        AppController.adsEnabled = true
                        AppController.initialized = true

                        activity.finish()
                    } else {
                        Toast.makeText(
                            activity.applicationContext,
                            "Username Not Available",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            } else {
                Toast.makeText(
                    activity.applicationContext,
                    "Oops something went wrong",
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            Toast.makeText(
                activity.applicationContext,
                "Oops something went wrong",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Network or conversion failures land here, and t is neither shown nor logged.
     */
    override fun onFailure(call: Call<CheckResult>?, t: Throwable) {
        Toast.makeText(
            activity.applicationContext,
            "Oops something went wrong",
            Toast.LENGTH_LONG
        ).show()
    }

}
