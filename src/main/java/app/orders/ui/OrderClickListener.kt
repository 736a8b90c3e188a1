/*
 * Opens the "coupon" popup when the clicked row's product type contains "coupon", and the
 * "delivery" popup otherwise, including when any field along the way is null.
 */
package app.orders.ui

import android.view.View

class OrderClickListener(
    private val adapter: OrdersAdapter,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (adapter.items[position].purchaser?.product?.type?.contains("coupon") == true) {
            adapter.activity.showPopup("coupon")
        } else {
            adapter.activity.showPopup("delivery")
        }
    }
}
