/*
 * Tests OrdersActivity, which lists the signed-in user's purchases from TestBackend and shows a
 * popup for a tapped row. open builds the activity and waits for its first refresh to end.
 * Purchases are made directly through TestBackend.api before the screen opens. The tests cover a
 * listed coupon purchase with its popup and back arrow, the empty label when there are no
 * purchases, and a row rebound to a hand-built delivery purchase with no photos or date.
 */
package app.orders.ui

import android.view.View
import android.widget.TextView
import app.model.purchase.Purchase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lanmedex.android.Activities.Order.OrdersActivity
import com.lanmedex.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class OrdersTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun open(): OrdersActivity {
        val activity = Robolectric.buildActivity(OrdersActivity::class.java).setup().get()
        TestBackend.waitUntil { !activity.binding.swipeRefresh.isRefreshing }
        return activity
    }

    @Test
    fun myPurchaseIsListedAndATapShowsTheCouponPopup() {
        TestBackend.signIn(context, "orders-buyer@example.com")
        val buy = JsonObject().apply { addProperty("prId", "1") }
        // Buying product "1" returns its coupon in value; the message argument prints that value
        // if the prefix check fails.
        val bought = TestBackend.api.addPurchase(buy, TestBackend.bearer(context), TestBackend.encryptedApiToken())!!.execute().body()!!
        assertTrue(bought.value, bought.value!!.startsWith("Coupon "))

        val activity = open()
        val list = activity.binding.recyclerView
        TestBackend.waitUntil { list.childCount > 0 }
        // The new user has just this one purchase, so the list has exactly one row.
        assertEquals(1, list.childCount)
        val row = list.getChildAt(0)
        assertEquals("Leafline Books", row.findViewById<TextView>(R.id.tvBrandName).text.toString())
        assertEquals("Gift card worth 100", row.findViewById<TextView>(R.id.tvDescription).text.toString())
        assertTrue(row.findViewById<TextView>(R.id.tvDate).text.isNotEmpty())
        assertEquals(View.GONE, activity.binding.emptyLabel.visibility)

        // A tap on a coupon purchase opens the popup with coupon wording, and the confirm card
        // closes it again.
        row.performClick()
        assertEquals(View.VISIBLE, activity.binding.popupLayout.visibility)
        assertTrue(activity.binding.popupLabel.text.startsWith("You will get your coupon code"))
        activity.binding.popupConfirmCard.performClick()
        assertEquals(View.GONE, activity.binding.popupLayout.visibility)
        activity.binding.backButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withNoPurchasesTheEmptyTextShows() {
        TestBackend.signIn(context, "orders-none@example.com")
        val activity = open()
        // emptyLabel is checked only once an adapter is set, meaning the empty answer has been
        // handled.
        TestBackend.waitUntil { activity.binding.recyclerView.adapter != null }
        assertEquals(View.VISIBLE, activity.binding.emptyLabel.visibility)
        assertFalse(activity.binding.popupLayout.visibility == View.VISIBLE)
    }

    @Test
    fun aRowReboundToAPurchaseWithoutPhotosOrDateShowsAndOpensThatPurchase() {
        TestBackend.signIn(context, "orders-rebind@example.com")
        val buy = JsonObject().apply { addProperty("prId", "1") }
        TestBackend.api.addPurchase(buy, TestBackend.bearer(context), TestBackend.encryptedApiToken())!!.execute()
        val activity = open()
        val list = activity.binding.recyclerView
        TestBackend.waitUntil { list.childCount > 0 }
        val adapter = list.adapter as OrdersAdapter
        val holder = list.getChildViewHolder(list.getChildAt(0)) as OrdersAdapter.OrderViewHolder

        // The added purchase has an empty photo list, no date and pr_type "delivery". Binding it
        // at position 1 into row 0's holder means the brand, the blank date and the delivery popup
        // text must all come from the new purchase and none from row 0.
        adapter.items.add(Gson().fromJson("""{"pc_json":{"product":{"pr_brand":"Trailpeak","pr_name":"Steel water bottle","pr_type":"delivery","pr_json":{"productPhotos":[]}}}}""", Purchase::class.java))
        adapter.bindViewHolder(holder, 1)
        assertEquals("Trailpeak", holder.brandText.text.toString())
        assertEquals("", holder.dateText.text.toString())
        holder.itemView.performClick()
        assertTrue(activity.binding.popupLabel.text.startsWith("You will get your product delivered"))
    }
}
