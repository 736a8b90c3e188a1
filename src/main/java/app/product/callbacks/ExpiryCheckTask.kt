/*
 * Runs on a java.util.Timer thread and, when at least one purchase exists, posts a
 * ClaimButtonUpdater to the UI thread. It posts mode 0 while DateUtil reports time left in the
 * 4320-minute (3*24*60) window after purchases[0].createdAt, and mode 1 otherwise.
 */
package app.product.callbacks

import com.lanmedex.android.Activities.Product.ProductActivity
import app.util.DateUtil
import java.util.TimerTask

class ExpiryCheckTask(
    val activity: ProductActivity
) : TimerTask() {

    override fun run() {
        try {

            val size = ProductActivity.jsonResponse.purchases!!.size
            // With no purchases nothing is posted, so the claim card keeps its current state.
            if (size > 0) {

                // remaining time within the three-day window: show the countdown
                if (DateUtil.timeRemainingMinutes(activity.applicationContext,
                        ProductActivity.jsonResponse.purchases!![0].createdAt!!,
                        3 * 24 * 60) > 0 &&
                    DateUtil.timeRemainingMinutes(activity.applicationContext,
                        ProductActivity.jsonResponse.purchases!![0].createdAt!!,
                        3 * 24 * 60) < 3 * 24 * 60 * 60 * 1000
                ) {
                    activity.runOnUiThread(ClaimButtonUpdater(0, this))
                } else {
                    activity.runOnUiThread(ClaimButtonUpdater(1, this))
                }
            }
        } catch (e: Exception) {
            // Catching here keeps an exception, such as one from a null purchases list, from
            // ending the Timer thread.
            e.printStackTrace()
        }
    }

}
