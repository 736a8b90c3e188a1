package app.settings.account

import android.content.Context
import android.view.View
import com.lanmedex.android.Activities.Setting.ChangeActivity
import com.lanmedex.android.AppController

/**
 * Runnable that switches the activity into account editing and fills its fields from stored prefs
 * and AppController.profile.
 */
class AccountFieldsLoader(
    private val activity: ChangeActivity
): Runnable {
    override fun run() {
        activity.isAccountEdit = true
        // binding is reached through the ChangeActivity class, not through this activity instance.
        ChangeActivity.binding.svAccount.visibility = View.VISIBLE
        // A missing key gives empty text. The key "fistName" is the same one ProfileSaveCallback
        // stores under, so change both together.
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

        // Each field is wrapped on its own, so a failure in one leaves the others filled.
        try {
            // A null or blank value leaves the field's current text unchanged rather than clearing
            // it.
            if (!AppController.profile.amount.isNullOrBlank()) {
                ChangeActivity.binding.etUsername.setText(
                    AppController.profile.amount.toString()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (!AppController.profile.sale.isNullOrBlank()) {
                ChangeActivity.binding.etEmail.setText(
                    AppController.profile.sale.toString()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (!AppController.profile.brand.isNullOrBlank()) {
                ChangeActivity.binding.etPhone.setText(
                    AppController.profile.brand.toString()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (!AppController.profile.remaining.isNullOrBlank()) {
                ChangeActivity.binding.etAddress.setText(
                    AppController.profile.remaining.toString()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (!AppController.profile.show.isNullOrBlank()) {
                ChangeActivity.binding.etCity.setText(
                    AppController.profile.show.toString()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (!AppController.profile.type.isNullOrBlank()) {
                ChangeActivity.binding.etCountry.setText(
                    AppController.profile.type.toString()
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
