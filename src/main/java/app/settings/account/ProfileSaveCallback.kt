package app.settings.account

import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import app.model.check.CheckResult
import app.util.PrefStore
import com.lanmedex.android.Activities.Setting.ChangeActivity
import com.lanmedex.android.R
import n.b_2
import n.d
import n.x

/**
 * On a successful save, keeps the first and last name locally, confirms with a toast, logs an
 * event and finishes the activity.
 */
class ProfileSaveCallback(
    private val activity: ChangeActivity
): d<CheckResult> {
    override fun a(call: b_2<CheckResult>?, response: x<CheckResult>?) {
        // A null response, or response.a.c other than 200, shows the generic error.
        if (response != null && response.a.c == 200) {
            if ((response.b as CheckResult).success) {
                // Names are read back from the EditTexts when the response arrives. Edits made
                // while the request was pending are what gets stored.
                PrefStore.putString(
                    activity.applicationContext,
                    "fistName",
                    activity.findViewById<EditText>(R.id.etFirstName).text.toString()
                )
                PrefStore.putString(
                    activity.applicationContext,
                    "lastName",
                    activity.findViewById<EditText>(R.id.etLastName).text.toString()
                )

                // Only the toast and finish are posted to the UI thread. The analytics event below
                // is logged right after posting.
                activity.runOnUiThread {
                    Toast.makeText(
                        activity.applicationContext,
                        "Saved Successfully",
                        Toast.LENGTH_LONG
                    ).show()

                    activity.finish()
                }

                val bundle = Bundle()
                activity.firebaseAnalytics.logEvent("userInfo_changed", bundle)

            } else {
                // Failure toasts are shown on the thread that delivers the callback.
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

    override fun b(call: b_2<CheckResult>?, t: Throwable) {
        Toast.makeText(
            activity.applicationContext,
            "Oops something went wrong",
            Toast.LENGTH_LONG
        ).show()
    }

}
