/*
 * Refreshes the orders screen from a PurchasesResponse. It hides the empty label when there are
 * purchases, builds a new OrdersAdapter over response.purchases, and attaches it with a new
 * LinearLayoutManager. It then stops the activity's refresh indicator. Because it changes views,
 * it must run on the main thread, and purchases must be non-null or the !! throws.
 */
package app.orders.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.purchase.PurchasesResponse
import com.lanmedex.android.Activities.Order.OrdersActivity

class OrdersListUpdater(
    private val activity: OrdersActivity,
    private val response: PurchasesResponse
): Runnable {
    override fun run() {
        if (response.purchases!!.size > 0) {
            activity.binding.emptyLabel.visibility = View.GONE
        } else {
            activity.binding.emptyLabel.visibility = View.VISIBLE
        }
        activity.adapter = OrdersAdapter(
            activity,
            activity.applicationContext,
            response.purchases!!
        )

        activity.binding.recyclerView.layoutManager =
            LinearLayoutManager(activity.applicationContext)

        activity.binding.recyclerView.adapter = activity.adapter

        // stopRefreshing is called only after the new adapter is attached.
        activity.stopRefreshing()
    }
}
