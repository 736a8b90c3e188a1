/*
 * Tests the market tab of MainActivity and ProductActivity against TestBackend. The market tests
 * cover the six-product list, a tap through to a product, offline reuse of the cached "rewards"
 * row, caching when the user leaves during a load, toasts after a refused token, and a product
 * without photos. The product tests first set walletId and AppController.selectedProduct as the
 * market would, then check claiming with enough coins, the purchase countdown, recent purchasers,
 * too few coins and an out-of-stock product. ProductActivity keeps its binding, wallet, timer and
 * last answer in its companion, so they carry over between tests.
 */
package app.rewards.market

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.model.product.Product
import app.model.product.ProductsResponse
import app.util.CryptoUtil
import app.util.PrefStore
import com.google.gson.JsonObject
import com.lanmedex.android.Activities.Product.ProductActivity
import com.lanmedex.android.AppController
import com.lanmedex.android.Modules.Database.AppDatabase
import com.lanmedex.android.Base.MainActivity
import com.lanmedex.android.R
import android.os.AsyncTask
import android.os.Looper
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.TestBackend
import testing.TestBackend.waitUntil
import java.util.Timer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class MarketAndProductTest {
    /**
     * A getter, so every use reads the current test's application.
     */
    private val ctx: Context get() = RuntimeEnvironment.getApplication()
    private val b get() = ProductActivity.binding

    @After
    fun stopProductTimer() {
        // The product screen's timer and last answer are shared by every instance: end them with the test.
        ProductActivity.refreshTimer.cancel()
        // A cancelled Timer can't schedule new tasks, so a fresh one is put in place for the next
        // test.
        ProductActivity.refreshTimer = Timer()
        ProductActivity.jsonResponse = ProductsResponse()
    }

    private fun wallet() = TestBackend.api.getWallet(JsonObject(), TestBackend.bearer(ctx), TestBackend.encryptedApiToken())!!
        .execute().body()!!.wallet!![0]

    /** Signs in, stores the walletId pref as the home tab does, and opens [prId] as the market's tap does. */
    private fun openProduct(email: String, prId: String): ActivityController<ProductActivity> {
        TestBackend.signIn(ctx, email)
        // Concatenating with "" stores the wallet id as text.
        PrefStore.putString(ctx, "walletId", "" + wallet().walletId)
        AppController.selectedProduct = TestBackend.api.listProducts(JsonObject(), TestBackend.bearer(ctx), TestBackend.encryptedApiToken())!!
            .execute().body()!!.products!!.first { it.productId == prId }
        val controller = Robolectric.buildActivity(ProductActivity::class.java).setup()
        // A hidden loader and a filled product name together mean the product load has finished.
        waitUntil { b.loaderLayoutGone() && b.productNameLabel.text.isNotEmpty() }
        return controller
    }

    private fun app.databinding.ProductDetailBaseBinding.loaderLayoutGone() = rlLoader.visibility == View.GONE

    /** The market tab of the main screen. */
    private fun hostMarket(): MarketFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.marketTab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("Market") as MarketFragment
    }

    /**
     * Measures and lays out the list at 1080 by 4000 pixels, so it creates child rows that
     * getChildAt can return without a real window.
     */
    private fun RecyclerView.laidOut() = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    @Test
    fun marketListsTheServersProductsCachesThemAndATapOpensThatProduct() {
        TestBackend.signIn(ctx, "market-list@example.com")
        hostMarket()
        // The backend's market holds six products; the wait also covers the end of the refresh.
        waitUntil { MarketFragment.binding.recyclerView.adapter?.itemCount == 6 && !MarketFragment.binding.swipeRefresh.isRefreshing }
        val first = MarketFragment.binding.recyclerView.laidOut().getChildAt(0)
        assertEquals("Leafline Books", first.findViewById<TextView>(R.id.tvCategory)!!.text)
        assertEquals("Gift card worth 100", first.findViewById<TextView>(R.id.tvDescription)!!.text)

        first.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ProductActivity::class.java.name, started.component!!.className)
        assertEquals("1", AppController.selectedProduct!!.productId)

        // Offline, the next market view shows the cached list and says so.
        waitUntil { Executors.newSingleThreadExecutor().submit<Boolean> { AppDatabase.instance?.offlineStore()?.load("rewards") != null }.get() }
        // With no active network, the next market view falls back to the cached list, still six
        // items, and shows the no-connection toast.
        shadowOf(ctx.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        hostMarket()
        waitUntil { MarketFragment.binding.recyclerView.adapter?.itemCount == 6 }
        assertEquals("No Internet Connection :(", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Runs block on a new single-thread executor and waits for its result, keeping Room calls off
     * the main thread.
     */
    private fun <T> background(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    private fun loaded(): MarketFragment {
        val fragment = hostMarket()
        waitUntil { MarketFragment.binding.recyclerView.adapter?.itemCount == 6 && !MarketFragment.binding.swipeRefresh.isRefreshing }
        return fragment
    }

    private fun leave(fragment: MarketFragment) = fragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()

    @Test
    fun productsThatArriveAsTheUserLeavesAreStillCached() {
        TestBackend.signIn(ctx, "market-leave@example.com")
        val fragment = loaded()
        waitUntil { background { AppDatabase.instance?.offlineStore()?.load("rewards") } != null }
        // The store is emptied, so the row checked at the end can only have come from the next
        // fetch.
        background { AppDatabase.instance!!.offlineStore().clear() }

        // The caching task waits behind this one until the user has left the screen.
        val gate = CountDownLatch(1)
        // AsyncTask.execute runs on AsyncTask's serial executor, one task at a time, so this
        // blocked task holds up every later one until gate is counted down.
        AsyncTask.execute { gate.await() }
        fragment.fetchProducts()
        waitUntil { !MarketFragment.binding.swipeRefresh.isRefreshing }
        leave(fragment)
        // gate is released only after leave, so the cache write runs with the fragment already
        // removed; the "rewards" row must still appear.
        gate.countDown()
        waitUntil { background { AppDatabase.instance?.offlineStore()?.load("rewards") } != null }
    }

    @Test
    fun aRefusedAnswerToastsWhileShownAndNotAfterTheUserLeft() {
        TestBackend.signIn(ctx, "market-refused@example.com")
        val fragment = loaded()
        // The stored token now encrypts "expired", so the server refuses the next fetch, and the
        // tab toasts while it is shown.
        PrefStore.putString(ctx, "token", "" + CryptoUtil.encrypt("expired"))
        fragment.fetchProducts()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Oops something went wrong" }
        val shown = ShadowToast.shownToastCount()

        // This second refused answer is delivered only after the tab is removed, so the number of
        // toasts must stay unchanged.
        fragment.fetchProducts()
        leave(fragment)
        TestBackend.deliverReplies()
        assertEquals(shown, ShadowToast.shownToastCount())
    }

    @Test
    fun aProductWithoutPhotosIsListed() {
        TestBackend.signIn(ctx, "market-nophoto@example.com")
        val fragment = loaded()
        val product = Gson().fromJson("""{"pr_id":"7","pr_brand":"Plainware","pr_name":"Mug","pr_json":{"productPhotos":[]}}""", Product::class.java)
        // The adapter is replaced by one holding a single product with an empty photo list.
        MarketFragment.binding.recyclerView.adapter = ProductAdapter(fragment, ctx, arrayListOf(product))
        val row = MarketFragment.binding.recyclerView.laidOut().getChildAt(0)
        assertEquals("Mug", row.findViewById<TextView>(R.id.tvDescription)!!.text)
    }

    @Test
    fun claimingWithEnoughCoinsBuysShowsTheCouponAndRefreshesTheWallet() {
        val controller = openProduct("claim-rich@example.com", "1")
        // The new user's wallet holds 10 coins, and claiming product "1" takes all ten, leaving 0
        // both on screen and on the server.
        assertEquals("10", ProductActivity.wallet.balance)
        assertEquals("Claim Now", b.tvClaim.text.toString())

        b.cvClaim.performClick()
        assertEquals(View.VISIBLE, b.rlPopup.visibility)
        b.popupConfirmCard.performClick()
        waitUntil { b.rlPopupCoupon.visibility == View.VISIBLE }
        waitUntil { ProductActivity.wallet.balance == "0" }
        assertEquals("0", wallet().balance)
        assertEquals(View.GONE, b.rlPopupDelivery.visibility)

        // The own purchase starts the three-day countdown, shown with its hours.
        waitUntil { b.tvClaim.text.startsWith("71:59:") }
        // While the countdown runs, the claim button stays disabled.
        assertFalse(b.cvClaim.isEnabled)

        // Closed, the screen's countdown stops with it.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        val shown = b.tvClaim.text.toString()
        // Sleeping past two seconds gives a still-running countdown time to tick; the text must
        // stay the same.
        Thread.sleep(2100)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown, b.tvClaim.text.toString())
    }

    @Test
    fun recentPurchasersListsOthersPurchasesWhileTheCountdownFollowsOnlyOwnOnes() {
        TestBackend.signIn(ctx, "claim-other@example.com")
        val buyer = PrefStore.getString(ctx, "username")
        val body = JsonObject().apply { addProperty("prId", "1") }
        assertTrue(TestBackend.api.addPurchase(body, TestBackend.bearer(ctx), TestBackend.encryptedApiToken())!!.execute().body()!!.success)

        openProduct("claim-viewer@example.com", "1")
        // Another user bought product "1", so the recent purchasers card shows and lists that
        // buyer's username.
        assertEquals(View.VISIBLE, b.recentPurchasersCard.visibility)
        val rows = (0 until b.purchasersLayout.childCount).map { b.purchasersLayout.getChildAt(it).findViewById<TextView>(R.id.tvUsername)!!.text.toString() }
        assertTrue(rows.toString(), "@$buyer" in rows)
        // After a tick, the viewer, who has no purchase of their own, still sees an enabled "Claim
        // Now".
        Thread.sleep(1500)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Claim Now", b.tvClaim.text.toString())
        assertTrue(b.cvClaim.isEnabled)
    }

    @Test
    fun tooFewCoinsRefusesAndTheBackArrowClosesTheScreen() {
        // Product "4" costs more than the wallet's 10 coins, so the claim is refused with a toast
        // before the popup opens, and the server's balance stays at 10.
        val activity = openProduct("claim-poor@example.com", "4").get()
        b.cvClaim.performClick()
        assertEquals("You don't have sufficient balance", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, b.rlPopup.visibility)
        assertEquals("10", wallet().balance)

        // A tap on the purchasers card leaves the screen open; only the back icon finishes it.
        b.recentPurchasersCard.performClick()
        assertFalse(activity.isFinishing)
        b.backIcon.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anOutOfStockProductSaysSo() {
        // Product "3" has no stock, so the claim button reads "Coming soon" and is disabled.
        openProduct("claim-stock@example.com", "3")
        assertEquals("Coming soon", b.tvClaim.text.toString())
        assertFalse(b.cvClaim.isEnabled)

        // Stock that runs out between opening the product and confirming is refused by the server.
        b.popupConfirmCard.performClick()
        // Confirming anyway sends the purchase, which the server refuses with "Out of stock"; no
        // coupon popup opens and the wallet keeps its 10 coins.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Out of stock" }
        assertEquals(View.GONE, b.rlPopupCoupon.visibility)
        assertEquals("10", wallet().balance)
    }
}
