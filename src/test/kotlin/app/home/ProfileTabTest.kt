/*
 * Drives the profile tab of MainActivity under Robolectric against TestBackend and compares what
 * the tab shows with what the server returns for the signed-in user. open builds the shared host
 * activity, taps the profile tab, idles the main looper, then waits until the first refresh has
 * ended and a balance is shown. Small helpers query the server, and the offline store through an
 * executor, for comparison. Tests cover the figures and stars, rewarded ads, the five-star daily
 * limit, menu navigation and replies that arrive after the tab is removed.
 */
package app.home

import androidx.appcompat.app.AppCompatActivity
import app.model.dashboard.DashboardResponse
import com.facebook.ads.AudienceNetworkAds
import com.google.gson.JsonObject
import com.inmobi.sdk.InMobiSdk
import com.vungle.warren.Vungle
import com.lanmedex.android.Activities.AllTransactions.AllTransactionsActivity
import com.lanmedex.android.Activities.Order.OrdersActivity
import com.lanmedex.android.Activities.Setting.SettingActivity
import com.lanmedex.android.Modules.Database.AppDatabase
import com.lanmedex.android.Base.MainActivity
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.TestBackend
import testing.TestBackend.waitUntil
import java.util.concurrent.Executors

/** The profile tab of the main screen. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Database reads and the HomeUiRefresher run go through this single-thread executor, which
     * keeps Room work off the main thread and runs it in submission order.
     */
    private val db = Executors.newSingleThreadExecutor()
    private val host = Robolectric.buildActivity(MainActivity::class.java)

    @After
    fun tearDown() {
        host.pause().stop().destroy() // stops the tab's cooldown ticks
        // The three ad flags are put back to true after each test, because
        // anAdWatchedToItsEndEarnsAStarAndItsCoinAndOneLeftEarlyNone sets them to false.
        AudienceNetworkAds.standInFill = true
        Vungle.standInRewardEarned = true
        InMobiSdk.standInRewardEarned = true
    }

    private fun open(): Pair<AppCompatActivity, HomeFragment2> {
        val activity = host.setup().get()
        activity.binding.profileTab.performClick()
        // Idling the main looper lets the tab's fragment transaction complete, so the fragment can
        // be found by its "Profile" tag.
        shadowOf(Looper.getMainLooper()).idle()
        val tab = activity.supportFragmentManager.findFragmentByTag("Profile") as HomeFragment2
        // Both conditions together mean the tab's first load has finished and shown a balance.
        waitUntil { !tab.binding.swipeRefresh.isRefreshing && tab.binding.tvBalance.text.isNotEmpty() }
        return activity to tab
    }

    private fun profile(): DashboardResponse =
        TestBackend.api.getProfile(JsonObject(), TestBackend.bearer(context), TestBackend.encryptedApiToken())!!.execute().body()!!

    private fun starsToday() =
        TestBackend.api.getTodayHome(JsonObject(), TestBackend.bearer(context), TestBackend.encryptedApiToken())!!.execute().body()!!.rewards!!.size

    /**
     * Yields null when the database has not been built yet or no "home" row exists; get() blocks
     * until the read on the executor completes.
     */
    private fun homeRow() = db.submit<String?> { AppDatabase.instance?.offlineStore()?.load("home")?.response }.get()

    @Test
    fun theTabShowsTheServersFiguresAndTodaysStarWithItsCooldown() {
        TestBackend.signIn(context, "profile-figures@test.example")
        // A single reward added before opening gives one star today, so star1 is tinted and star2
        // is not.
        TestBackend.api.addReward(JsonObject(), TestBackend.bearer(context), TestBackend.encryptedApiToken())!!.execute()
        val (_, tab) = open()
        val server = profile()
        val b = tab.binding
        waitUntil { b.tvTotalAttempt.text.isNotEmpty() }
        assertEquals(server.wallets!![0].balance, b.tvBalance.text.toString())
        assertEquals(server.wallets!![0].earnTillDate, b.tvTotalEarned.text.toString())
        assertEquals(server.wallets!![0].spentTillDate, b.tvSpentTillDate.text.toString())
        // The tab shows "0" when the server leaves either count null.
        assertEquals(server.correctAnswers ?: "0", b.tvTotalCorrect.text.toString())
        assertEquals(server.totalQuestions ?: "0", b.tvTotalAttempt.text.toString())
        assertEquals("@" + server.profiles!![0].username, b.tvUsername.text.toString())

        assertNotNull(b.star1.colorFilter)
        assertNull(b.star2.colorFilter)
        // After a star, the button turns into a countdown to the next one and stays disabled.
        waitUntil { b.tvRewarded.text.startsWith("Get next star in") }
        assertFalse(b.tvRewarded.isEnabled)

        // A second write of today's answer keeps the cached "home" row (it used to delete it).
        waitUntil { homeRow() != null }
        // HomeUiRefresher is run on the database executor with the tab's spin response; the cached
        // "home" row must still be there afterwards.
        db.submit { HomeUiRefresher(1, tab, HomeFragment2.spinResponse).run() }.get()
        assertNotNull(homeRow())
    }

    @Test
    fun anAdWatchedToItsEndEarnsAStarAndItsCoinAndOneLeftEarlyNone() {
        TestBackend.signIn(context, "profile-star@test.example")
        AudienceNetworkAds.standInFill = false // the Vungle (slot 1) or InMobi ad is the one that plays
        // With both reward flags false, the ad closes without a reward, so the tab toasts a
        // refusal and the server records no star.
        InMobiSdk.standInRewardEarned = false
        Vungle.standInRewardEarned = false
        val (_, tab) = open()
        val before = tab.binding.tvBalance.text.toString().toInt()

        tab.binding.tvRewarded.performClick()
        assertEquals("You didn't get star, Try again later.", ShadowToast.getTextOfLatestToast())
        assertEquals(0, starsToday())

        InMobiSdk.standInRewardEarned = true
        Vungle.standInRewardEarned = true
        // A pull to refresh reloads the tab before the second tap, and the test waits for it to
        // end so that the tap acts on the reloaded state.
        SwipeRefreshListener(tab).onRefresh()
        waitUntil { !tab.binding.swipeRefresh.isRefreshing }
        tab.binding.tvRewarded.performClick()
        // A rewarded star tints star1 and adds one coin, so a balance of 10 becomes 11; the
        // server's wallet must show the same figure.
        waitUntil { tab.binding.star1.colorFilter != null && tab.binding.tvBalance.text.toString() == "${before + 1}" }
        assertEquals(1, starsToday())
        assertEquals("${before + 1}", profile().wallets!![0].balance)
    }

    @Test
    fun atFiveStarsTheDayIsDoneAndNoAdIsPlayed() {
        TestBackend.signIn(context, "profile-five@test.example")
        // Five rewards reach the daily limit, so star5 is tinted and the button reads "Daily Limit
        // Reached".
        repeat(5) { TestBackend.api.addReward(JsonObject(), TestBackend.bearer(context), TestBackend.encryptedApiToken())!!.execute() }
        val (_, tab) = open()
        assertNotNull(tab.binding.star5.colorFilter)
        Thread.sleep(1500) // past the first cooldown tick, which the limit cancelled
        waitUntil { true }
        assertEquals("Daily Limit Reached", tab.binding.tvRewarded.text.toString())
        tab.binding.tvRewarded.performClick()
        assertEquals("Daily stars limit reached.", ShadowToast.getTextOfLatestToast())
        assertEquals(5, starsToday())
    }

    @Test
    fun eachMenuEntryOpensItsScreen() {
        TestBackend.signIn(context, "profile-menu@test.example")
        val (activity, tab) = open()
        // Each click is followed straight away by reading the next started activity, so the list
        // pairs the clicks with their screens in order.
        val screens = listOf(tab.binding.allTransactions, tab.binding.ivSetting, tab.binding.allPurchases).map {
            it.performClick()
            shadowOf(activity).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(AllTransactionsActivity::class.java.name, SettingActivity::class.java.name, OrdersActivity::class.java.name), screens)
    }

    @Test
    fun repliesThatArriveAfterTheTabIsGoneAreDropped() {
        TestBackend.signIn(context, "profile-left@test.example")
        val (activity, tab) = open()
        // Both requests go out while the tab is attached, and the tab is removed before
        // deliverReplies hands back the answers; the test passes if handling them does not crash
        // and the tab stays detached.
        tab.refreshDashboard()
        tab.refreshProfile()
        activity.supportFragmentManager.beginTransaction().remove(tab).commitNow()
        TestBackend.deliverReplies()
        assertNull(tab.activity)
    }
}
