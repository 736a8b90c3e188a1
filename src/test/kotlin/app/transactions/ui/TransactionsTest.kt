/*
 * Exercises the transactions screen end to end. Each test first builds a ledger on the test
 * server, through the app's own ApiService in account or with TestBackend.signIn. It then opens
 * AllTransactionsActivity under Robolectric and reads what its three tabs show. page selects a
 * ViewPager tab and waits until that tab's fragment has a RecyclerView with an adapter, and rows
 * turns the visible children into "type amount" strings. The tests cover the tab titles and
 * per-tab totals, paging of the All tab in server order, and a refused Credited reply that must be
 * dropped once its fragment is removed.
 */
package app.transactions.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.transactions.ui.adapter.AllTransactionAdapter
import app.util.CryptoUtil
import app.util.PrefStore
import com.google.gson.JsonObject
import com.lanmedex.android.Activities.AllTransactions.AllTransactionsActivity
import com.lanmedex.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class TransactionsTest {
    /**
     * Application context shared by sign-in, the API calls and the preference writes, so all of
     * them read and write the same stored token.
     */
    private val context = RuntimeEnvironment.getApplication()

    /** Signs in (the server credits a 10 coin bonus), then earns [stars] reward stars and [spins] spins of 1, 2, … coins and buys product 1 (10 coins), all through the app's ApiService. */
    private fun account(email: String, stars: Int, spins: Int) {
        TestBackend.signIn(context, email)
        val api = TestBackend.api
        val bearer = TestBackend.bearer(context)
        // A local function, so each request gets a freshly built encrypted token at the moment it
        // is sent.
        fun token() = TestBackend.encryptedApiToken()
        repeat(stars) { assertTrue(api.addReward(JsonObject(), bearer, token())!!.execute().body()!!.success) }
        for (coins in 1..spins) {
            // The first spin in the addSpin reply is settled with an amount equal to the loop
            // counter, so spins = 3 credits 1 + 2 + 3 = 6 coins.
            val spinId = api.addSpin(JsonObject(), bearer, token())!!.execute().body()!!.spins!![0].spinId
            val body = JsonObject().apply { addProperty("spinId", spinId); addProperty("amount", coins) }
            assertTrue(api.updateSpin(body, bearer, token())!!.execute().body()!!.success)
        }
        val buy = JsonObject().apply { addProperty("prId", "1") }
        // Made last, so the purchase is the newest ledger row; the All-tab expectation in the
        // first test lists it first.
        assertTrue(api.addPurchase(buy, bearer, token())!!.execute().body()!!.success)
    }

    /**
     * setup() takes the activity through create, start and resume, so its tab layout and pager
     * exist on return.
     */
    private fun open() = Robolectric.buildActivity(AllTransactionsActivity::class.java).setup().get()

    private fun page(activity: AllTransactionsActivity, index: Int): RecyclerView {
        activity.binding.viewPager.currentItem = index
        val adapter = activity.binding.viewPager.adapter as AllTransactionsActivity.TransactionsPagerAdapter
        // The fragment's view and list adapter may not exist yet after the tab change, so this
        // polls until they do; requireView below then cannot throw.
        TestBackend.waitUntil { adapter.getItem(index).view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter != null }
        return adapter.getItem(index).requireView().findViewById(R.id.recyclerView)
    }

    /** The rows on screen: type (or date) and amount. */
    private fun rows(list: RecyclerView): List<String> {
        TestBackend.waitUntil { list.childCount > 0 }
        // Only children holding a tvAmount view count as rows. A row whose tvType reads "Reward"
        // and whose amount reads "+1" becomes "Reward +1".
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.tvAmount) != null }
            .map { it.findViewById<TextView>(R.id.tvType).text.toString() + " " + it.findViewById<TextView>(R.id.tvAmount).text }
    }

    @Test
    fun eachTabShowsTheLedgerAndBackCloses() {
        // Two stars and no spins leave four ledger rows: the 10 coin bonus, two 1 coin rewards and
        // the 10 coin purchase.
        account("trans-tabs@example.com", stars = 2, spins = 0)
        val activity = open()
        assertEquals(listOf("Credited", "Debited", "All"), (0..2).map { activity.binding.tabLayout.getTabAt(it)!!.text.toString() })

        // Only the part after the last space is compared, since the first part may be a date. The
        // Credited tab shows one row summing 10 + 1 + 1 = +12, and the Debited tab shows -10.
        assertEquals(listOf("+12"), rows(page(activity, 0)).map { it.substringAfterLast(' ') })
        assertEquals(listOf("-10"), rows(page(activity, 1)).map { it.substringAfterLast(' ') })
        assertEquals(listOf("Purchased Gift card worth 100 -10", "Reward +1", "Reward +1", "Bonus +10"), rows(page(activity, 2)))

        activity.binding.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun scrollingTheAllTabLoadsTheNextPageWithoutSkippingARow() {
        account("trans-paging@example.com", stars = 5, spins = 6) // 13 ledger rows; the server's page is 10
        // One bonus, five rewards, six spins and one purchase make the 13 rows. Fetching offsets 0
        // and 10 directly gives the server's order to compare against: 10 rows, then 3.
        val server = listOf(0, 10).flatMap { offset ->
            val body = JsonObject().apply { addProperty("offset", offset) }
            TestBackend.api.getTransactions(body, TestBackend.bearer(context), TestBackend.encryptedApiToken())!!.execute().body()!!.transactions!!
        }.map { it.transactionId }
        assertEquals(13, server.size)

        val list = page(open(), 2)
        val adapter = list.adapter as AllTransactionAdapter
        // Before any scroll the adapter holds exactly the first server page.
        assertEquals(server.take(10), adapter.transactions.map { it.transactionId })
        list.scrollToPosition(9)
        // Scrolling to the last loaded row should start the next fetch. Entries without a
        // transactionId are not counted here, and mapNotNull drops them below as well.
        TestBackend.waitUntil { adapter.transactions.count { it.transactionId != null } > 10 }
        // Equality with the full 13-id server list shows that the second page was appended in
        // order, with no row lost or repeated.
        assertEquals(server, adapter.transactions.mapNotNull { it.transactionId })
    }

    @Test
    fun aRefusedCreditedAnswerAfterTheUserLeftIsDropped() {
        TestBackend.signIn(context, "trans-left@example.com")
        val activity = open()
        page(activity, 0)
        val fragment = (activity.binding.viewPager.adapter as AllTransactionsActivity.TransactionsPagerAdapter).getItem(0) as CreditTransactionsFragment
        // Storing an encryption of a different string as the token makes the server refuse the
        // next request. The toast count is taken before that request is made.
        PrefStore.putString(context, "token", "" + CryptoUtil.encrypt("expired"))
        val shown = ShadowToast.shownToastCount()

        fragment.fetchTransactions()
        // commitNow removes the fragment synchronously, before any reply is let through.
        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()
        // Replies are released only now, so the refusal arrives after the fragment is gone. An
        // unchanged toast count means it was dropped without a message.
        TestBackend.deliverReplies()
        assertEquals(shown, ShadowToast.shownToastCount())
    }
}
