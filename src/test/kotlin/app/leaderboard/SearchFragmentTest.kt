/*
 * Tests the search tab of MainActivity against TestBackend. It covers the leaderboard order, a tap
 * on a leader or a search result that opens a stats popup, searches with and without matches,
 * replies that arrive after the tab is removed, and the fallback text for sparse profile data.
 * Each test instance builds a random family name, so users made by other tests on the same backend
 * don't match its searches. players signs in two ranked users and then a viewer, whose session
 * stays active. openTab opens the tab, and row scrolls a list until the wanted holder exists.
 */
package app.leaderboard

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.model.dashboard.DashboardResponse
import com.google.gson.Gson
import app.util.PrefStore
import com.lanmedex.android.Base.MainActivity
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TestBackend

/** The search tab, hosted in a bare activity until MainActivity is in the build, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Only the letters of a random UUID are kept, at most eight, so the family is "Quo" followed
     * by up to eight letters; it is also used inside email addresses and the search text.
     */
    private val family = "Quo" + java.util.UUID.randomUUID().toString().filter { it.isLetter() }.take(8)
    /**
     * SearchFragment's companion binding is read anew on every access.
     */
    private val binding get() = SearchFragment.binding

    /** Ann answers 4 (3 right), Bob 2 (1 right), both of [family]; then the viewer signs in. Returns their ids. */
    private fun players(tag: String): Pair<String, String> {
        // Each signIn switches the current user, so the userId read right after answer belongs to
        // the player just signed in.
        TestBackend.signIn(context, "ann-$tag-$family@example.com", "Ann", family)
        TestBackend.answer(context, 4, 3)
        val ann = PrefStore.getString(context, "userId")!!
        TestBackend.signIn(context, "bob-$tag-$family@example.com", "Bob", family)
        TestBackend.answer(context, 2, 1)
        val bob = PrefStore.getString(context, "userId")!!
        TestBackend.signIn(context, "viewer-$tag-$family@example.com")
        return ann to bob
    }

    /** The search tab of the main screen. */
    private fun openTab(): AppCompatActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.searchTab.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun row(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        list.scrollToPosition(position)
        // scrollToPosition only requests a layout, so the test polls until the holder at that
        // position has been bound.
        TestBackend.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /**
     * Waits for the stats card, checks that the loader is gone and the three figures are shown,
     * then closes the popup and waits for it to hide, so the next step starts with no popup open.
     */
    private fun assertStatsShown(username: String, correct: String, attempts: String) {
        TestBackend.waitUntil { binding.cardView.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.progressBar.visibility)
        assertEquals("@$username", binding.tvUsername.text.toString())
        assertEquals(correct, binding.tvTotalCorrect.text.toString())
        assertEquals(attempts, binding.tvTotalAttempt.text.toString())
        binding.rlPopupClose.performClick()
        TestBackend.waitUntil { binding.rlPopup.visibility == View.GONE }
    }

    @Test
    fun leadersInOrderAndATapShowsThatUsersStats() {
        val (ann, bob) = players("lead")
        val viewer = PrefStore.getString(context, "userId")!!
        openTab()
        TestBackend.waitUntil { SearchFragment.leaderAdapter?.items?.any { it.id == viewer } == true }
        assertTrue(!binding.swipeRefresh.isRefreshing)
        val ids = SearchFragment.leaderAdapter!!.items.map { it.id }
        // Ann, with 3 correct, ranks above Bob, with 1, and the viewer, with none, ranks below
        // both.
        assertTrue(ids.indexOf(ann) < ids.indexOf(bob) && ids.indexOf(bob) < ids.indexOf(viewer))

        val position = ids.indexOf(ann)
        val holder = row(binding.recyclerViewLeader, position) as LeaderAdapter.LeaderViewHolder
        assertEquals("Ann $family", holder.nameView.text.toString())
        assertEquals("3", holder.correctView.text.toString())
        // countView shows the one-based rank, so a row at position 0 shows "1".
        assertEquals((position + 1).toString(), holder.countView.text.toString())
        val annName = holder.usernameView.text.toString().removePrefix("@")
        holder.itemView.performClick()
        assertStatsShown(annName, "3", "4")
    }

    @Test
    fun typingPartOfANameListsThemANameNobodyHasShowsNoResultsAndClearingBringsTheLeadersBack() {
        val (ann, bob) = players("find")
        openTab()
        // The leaders' answer hides the no-results card, so the search starts once they are shown.
        TestBackend.waitUntil { !binding.swipeRefresh.isRefreshing }
        // "zzq" followed by the lowercased family matches no name, so the no-results card shows
        // and the result list hides.
        binding.etSearch.setText("zzq" + family.lowercase())
        TestBackend.waitUntil { binding.cvNoResults.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.recyclerView.visibility)

        // Dropping the first letter leaves a part that both players share, for example
        // "Quoabcdefgh" becomes "uoabcdefgh", which lists Ann, then Bob.
        binding.etSearch.setText(family.drop(1).lowercase())
        TestBackend.waitUntil { binding.recyclerView.visibility == View.VISIBLE }
        assertEquals(View.GONE, binding.cvNoResults.visibility)
        assertEquals(View.GONE, binding.llLeader.visibility)
        assertEquals(listOf(ann, bob), SearchFragment.resultAdapter!!.items.map { it.id })
        val holder = row(binding.recyclerView, 1) as SearchAdapter.SearchViewHolder
        assertEquals("Bob $family", holder.nameView.text.toString())
        holder.itemView.performClick()
        assertStatsShown(holder.usernameView.text.toString().removePrefix("@"), "1", "2")

        // Clearing the text brings the leaders back at once, with no wait on the server.
        binding.etSearch.setText("")
        assertEquals(View.VISIBLE, binding.llLeader.visibility)
        assertEquals(View.GONE, binding.recyclerView.visibility)
    }

    @Test
    fun theLeadersArrivingAfterTheTabIsGoneDoNotCrash() {
        TestBackend.signIn(context, "gone-$family@example.com")
        val fragments = openTab().supportFragmentManager
        val tab = fragments.findFragmentByTag("Search")!!
        // A pull to refresh, then the user leaves the tab before the leaders come back.
        (tab as SearchFragment).loadLeaderboard()
        fragments.beginTransaction().remove(tab).commitNow()
        // The leaders' reply is handled only after the fragment has been removed; the test passes
        // if nothing crashes and the tab stays detached.
        TestBackend.deliverReplies()
        assertTrue(tab.activity == null)
    }

    @Test
    fun statsWithoutAProfileWalletOrPictureShowTheFallbacks() {
        TestBackend.signIn(context, "empty-$family@example.com")
        val tab = openTab().supportFragmentManager.findFragmentByTag("Search") as SearchFragment
        // show runs UiUpdateRunnable on the test thread with a DashboardResponse parsed from json,
        // just as a server reply would be shown.
        fun show(json: String) = UiUpdateRunnable(tab, Gson().fromJson(json, DashboardResponse::class.java)).run()
        show("""{"status":true,"profile":[],"wallet":[],"qtotal":"2"}""")
        // With an empty profile list the username prints as "@null", and a missing correct count
        // shows "0".
        assertEquals("@null", binding.tvUsername.text.toString())
        assertEquals("0", binding.tvTotalCorrect.text.toString())
        assertEquals("2", binding.tvTotalAttempt.text.toString())
        // The second reply has a username but no picture, and a correct count without a total.
        show("""{"status":true,"profile":[{"c_username":"nopic"}],"wallet":[],"qcorrect":"1"}""")
        assertEquals("@nopic", binding.tvUsername.text.toString())
        assertEquals("1", binding.tvTotalCorrect.text.toString())
    }
}
