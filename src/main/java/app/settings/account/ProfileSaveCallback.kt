/*
 * Handles the reply to a profile save. On HTTP 200 with success set, it stores the first and last
 * name now in the form through PrefStore. It then shows a success toast and closes the activity on
 * the UI thread, and logs a "userInfo_changed" analytics event. Every other outcome, including a
 * request failure, shows the same generic error toast and leaves the activity open.
 */
package app.settings.account

import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import app.model.check.CheckResult
import app.util.PrefStore
import com.lanmedex.android.Activities.Setting.ChangeActivity
import com.lanmedex.android.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProfileSaveCallback(
    private val activity: ChangeActivity
): Callback<CheckResult> {
    override fun onResponse(call: Call<CheckResult>?, response: Response<CheckResult>?) {
        // A null response, or response.code() other than 200, shows the generic error.
        if (response != null && response.code() == 200) {
            // The cast throws on a null body, and nothing here catches it.
            if ((response.body() as CheckResult).success) {
                // The names come from the form at the moment the reply arrives, not from the reply
                // itself.
                PrefStore.putString(
                    activity.applicationContext,
                    "fistName",
                    activity.findViewById<EditText>(R.id.etFirstName)!!.text.toString()
                )
                PrefStore.putString(
                    activity.applicationContext,
                    "lastName",
                    activity.findViewById<EditText>(R.id.etLastName)!!.text.toString()
                )

                activity.runOnUiThread {
                    Toast.makeText(
                        activity.applicationContext,
                        "Saved Successfully",
                        Toast.LENGTH_LONG
                    ).show()

                    activity.finish()
                }

                val bundle = Bundle()
                // The event is logged with an empty bundle right away, without waiting for the
                // finish queued above.
                activity.firebaseAnalytics.logEvent("userInfo_changed", bundle)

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

    override fun onFailure(call: Call<CheckResult>?, t: Throwable) {
        Toast.makeText(
            activity.applicationContext,
            "Oops something went wrong",
            Toast.LENGTH_LONG
        ).show()
    }

}
