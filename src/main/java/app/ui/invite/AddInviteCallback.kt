/*
 * Handles the Retrofit reply to an add-invite request from AddInviteActivity. On HTTP 200 with a
 * successful result, it shows the server's message as a toast. It stores "complete" under
 * "referrer" in PrefStore when that message contains "Completed". The success, unsuccessful,
 * non-200 and failure branches each hide the loader by posting HideLoaderRunnable to the UI
 * thread, and all but the success branch also show a generic error toast.
 */
package app.ui.invite

import android.widget.Toast
import app.model.check.CheckResult
import app.util.PrefStore
import com.lanmedex.android.Activities.Invite.AddInviteActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddInviteCallback(private val activity: AddInviteActivity) : Callback<CheckResult> {
    override fun onResponse(call: Call<CheckResult>, response: Response<CheckResult>) {
        if (response != null && response.raw().code == 200) {

            val result = response.body() as CheckResult
            if (result.success) {

                if (!result.value.isNullOrEmpty()) {
                    Toast.makeText(activity.applicationContext, result.value, Toast.LENGTH_LONG).show()
                    // The match is a case-sensitive substring test, so "Completed" anywhere in the
                    // message marks the referral.
                    if (result.value!!.contains("Completed")) {
                        PrefStore.putString(activity.applicationContext, "referrer", "complete")
                    }
                }

                activity.runOnUiThread(HideLoaderRunnable)
            } else {

                activity.runOnUiThread(HideLoaderRunnable)
                Toast.makeText(activity.applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()

            }

        } else {
            activity.runOnUiThread(HideLoaderRunnable)

            Toast.makeText(activity.applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
        }
    }

    override fun onFailure(call: Call<CheckResult>, t: Throwable) {
        activity.runOnUiThread(HideLoaderRunnable)
        Toast.makeText(activity.applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
    }
}
