/*
 * Fills the account-editing form in ChangeActivity. It marks the activity as editing an account
 * and shows the account scroll view. It copies first and last name from the "Quiz_Store" shared
 * preferences, and six address fields from AppController.profile, into the edit texts. Views are
 * reached through the static ChangeActivity.binding, so that binding must be set before run is
 * called, and run must run on the main thread. The keys "fistName" and "lastName" match the ones
 * ProfileSaveCallback passes to PrefStore.
 */
package app.settings.account

import android.content.Context
import android.view.View
import com.lanmedex.android.Activities.Setting.ChangeActivity
import com.lanmedex.android.AppController

class AccountFieldsLoader(
    private val activity: ChangeActivity
): Runnable {
    override fun run() {
        activity.isAccountEdit = true
        ChangeActivity.binding.svAccount.visibility = View.VISIBLE
        // A missing key returns the given default, so the field is overwritten rather than keeping
        // earlier text.
        ChangeActivity.binding.etFirstName.setText(
            activity.applicationContext
                .getSharedPreferences("Quiz_Store", Context.MODE_PRIVATE)
                .getString(
                    "fistName",
                    ""
                )
        )
        ChangeActivity.binding.etLastName.setText(
            activity.applicationContext
                .getSharedPreferences("Quiz_Store", Context.MODE_PRIVATE)
                .getString(
                    "lastName",
                    ""
                )
        )

        try {
            // Each profile field has its own try, so an exception while reading or setting one
            // does not stop the later fields. A null or blank value leaves that field's current
            // text untouched.
            if (!AppController.profile.landmark.isNullOrBlank()) {
                ChangeActivity.binding.etLandmark.setText(
                    AppController.profile.landmark.toString()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (!AppController.profile.pincode.isNullOrBlank()) {
                ChangeActivity.binding.etPincode.setText(
                    AppController.profile.pincode.toString()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (!AppController.profile.phone.isNullOrBlank()) {
                ChangeActivity.binding.etPhone.setText(
                    AppController.profile.phone.toString()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (!AppController.profile.address.isNullOrBlank()) {
                ChangeActivity.binding.etAddress.setText(
                    AppController.profile.address.toString()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (!AppController.profile.city.isNullOrBlank()) {
                ChangeActivity.binding.etCity.setText(
                    AppController.profile.city.toString()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (!AppController.profile.state.isNullOrBlank()) {
                ChangeActivity.binding.etState.setText(
                    AppController.profile.state.toString()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
