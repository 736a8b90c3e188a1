/*
 * Handles the Retrofit reply to a claim status check for ProductActivity. On a 200 reply with
 * success true, the value string decides the outcome: a value containing "stock" posts
 * StatusUiUpdater mode 0. Any other value, including null, posts mode 1, sets two AppController
 * flags and calls fetchWallet. Every path, failures included, ends with hideClaimProgress, and
 * each non-success path shows one generic toast.
 */
package app.product.callbacks

import android.widget.Toast
import com.lanmedex.android.Activities.Product.ProductActivity
import com.lanmedex.android.AppController
import app.model.check.CheckResult as Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StatusCallback(
    val activity: ProductActivity
) : Callback<Status> {

    override fun onResponse(call: Call<Status>?, response: Response<Status>?) {
        try {

            if (response != null && response.code() == 200) {
                val checkResult = response.body() as Status
                if (checkResult.success) {
                    val value = checkResult.value
                    // contains is case-sensitive and matches anywhere in the string, so
                    // "out_of_stock" matches while "Stock" does not.
                    if (value != null && value.contains("stock")) {
                        activity.runOnUiThread(StatusUiUpdater(0, this))
                        activity.hideClaimProgress()
                    } else {
                        // A null value also lands here, because the null check fails before
                        // contains runs.
                        activity.runOnUiThread(StatusUiUpdater(1, this))
                        // Both flags are set before fetchWallet runs.
                        AppController.initialized = true
                        AppController.adsEnabled = true
                        activity.fetchWallet()
                        activity.hideClaimProgress()
                    }
                } else {
                    Toast.makeText(activity.applicationContext,
                        "Oops something went wrong",
                        Toast.LENGTH_LONG).show()
                    activity.hideClaimProgress()
                }
            } else {
                Toast.makeText(activity.applicationContext,
                    "Oops something went wrong",
                    Toast.LENGTH_LONG).show()
                activity.hideClaimProgress()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // In this path progress is hidden before the toast, while the other failure paths show
            // the toast first.
            activity.hideClaimProgress()
            Toast.makeText(activity.applicationContext,
                "Oops something went wrong",
                Toast.LENGTH_LONG).show()
        }
    }

    override fun onFailure(call: Call<Status>?, t: Throwable) {
        activity.hideClaimProgress()
        Toast.makeText(activity.applicationContext,
            "Oops something went wrong",
            Toast.LENGTH_LONG).show()
    }
}
