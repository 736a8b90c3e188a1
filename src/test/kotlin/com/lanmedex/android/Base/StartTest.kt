/*
 * Covers the app's start path and main screen with Robolectric and the test backend: which screen
 * the splash opens, Google and Facebook sign-in, the Play-install check, tab switching, double
 * back to exit, and interstitial retry after no fill. It also covers the home tab's refetch after
 * quiz answers, logout on a refused token, and recording a referrer claim. Tests that touch the
 * server sign in through TestBackend or read TestBackend.server first. That read starts the server
 * and sets the base-URL property before any activity builds its requests. Helpers wait on the main
 * looper until an activity starts another one that names a class.
 */
package com.lanmedex.android.Base

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.content.ContextCompat
import app.home.ClaimCallback
import app.home.HomeFragment
import app.home.HomeFragment2
import app.leaderboard.SearchFragment
import app.rewards.market.MarketFragment
import app.util.CryptoUtil
import app.util.PrefStore
import com.facebook.ads.AudienceNetworkAds
import com.google.gson.JsonObject
import com.lanmedex.android.Activities.Login.LoginActivity
import com.lanmedex.android.Activities.MiscActivity.SplashActivity
import com.lanmedex.android.Activities.Question.QuestionActivity
import com.lanmedex.android.Activities.Spin.SpinActivity
import com.lanmedex.android.AppController
import com.lanmedex.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.TestBackend
import testing.TestBackend.waitUntil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Waits for the next activity [activity] starts by class and gives its name (sign-in intents go by action). */
    private fun nextStarted(activity: Activity): String {
        // Each poll takes the next started intent off the queue, and the `?:` keeps the last one
        // seen when the queue is empty. Waiting continues past intents that carry only an action,
        // until one names a component.
        var next: Intent? = null
        waitUntil { next = shadowOf(activity).nextStartedActivity ?: next; next?.component != null }
        return next!!.component!!.className
    }

    private fun splashOpens(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // 1800 ms of looper time lets the splash's delayed start fire; the `!!` assumes it started
        // exactly one activity naming a class.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800))
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun theStartOpensLoginWithNoUserAndMainWithOne() {
        // Order matters: first no username is stored, so Login opens; then one is stored, and a
        // second splash opens Main.
        assertEquals(LoginActivity::class.java.name, splashOpens())
        PrefStore.putString(context, "username", "someone")
        assertEquals(MainActivity::class.java.name, splashOpens())
    }

    @Suppress("DEPRECATION")
    private fun installedFromPlay() = context.packageManager.setInstallerPackageName(context.packageName, "com.android.vending")

    private fun assertSignedIn(email: String) {
        assertEquals(email, PrefStore.getString(context, "email"))
        assertTrue(PrefStore.getString(context, "username")!!.length > 2)
        // A successful home request made with the stored token shows that the prefs hold a token
        // the server accepts, not just some string.
        val home = TestBackend.api.getTodayHome(JsonObject(), TestBackend.bearer(context), TestBackend.encryptedApiToken())!!.execute().body()!!
        assertTrue(home.status)
    }

    @Test
    fun aGoogleSignInRegistersStoresThePrefsAndOpensMain() {
        TestBackend.server
        installedFromPlay()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // cardSecondary starts the Google account picker for a result; its reply is then fed back
        // with the email and display name extras.
        login.getBinding().cardSecondary.performClick()
        val picker = shadowOf(login).nextStartedActivityForResult
        val account = Intent().putExtra("email", "gina@test.example").putExtra("displayName", "Gina Google")
        shadowOf(login).receiveResult(picker.intent, Activity.RESULT_OK, account)

        assertEquals(MainActivity::class.java.name, nextStarted(login))
        assertSignedIn("gina@test.example")
        // The expected first name "Gina" is the first word of the display name, read back from the
        // "fistName" key.
        assertEquals("Gina", PrefStore.getString(context, "fistName"))
    }

    @Test
    fun aFacebookSignInStartsTheLoginAndOpensMain() {
        TestBackend.server
        installedFromPlay()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.getBinding().cardPrimary.performClick()
        // cardPrimary starts the Facebook login for a result, and the extras mirror the Graph user
        // fields that the login returns.
        val facebook = shadowOf(login).nextStartedActivityForResult
        val user = Intent().putExtra("id", "77").putExtra("name", "Fred Book").putExtra("first_name", "Fred")
            .putExtra("last_name", "Book").putExtra("email", "fred@test.example")
        shadowOf(login).receiveResult(facebook.intent, Activity.RESULT_OK, user)

        assertEquals(MainActivity::class.java.name, nextStarted(login))
        assertSignedIn("fred@test.example")
    }

    @Test
    fun withoutThePlayInstallTheSignInRefuses() {
        // Without installedFromPlay the tap is refused: a toast, the activity finishing, and no
        // picker started for a result.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.getBinding().cardSecondary.performClick()
        assertEquals("Please download the app from Google Play Store", ShadowToast.getTextOfLatestToast())
        assertTrue(login.isFinishing)
        assertNull(shadowOf(login).nextStartedActivityForResult)
    }

    @Test
    fun eachTabShowsItsFragmentAndBackTwiceExits() {
        TestBackend.signIn(context, "tabs@test.example")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling runs the pending fragment transactions, so the Home fragment is attached before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // Finds a fragment by its tag, fails unless it is visible, and returns it for the type
        // check.
        fun shown(tag: String) = main.supportFragmentManager.findFragmentByTag(tag)!!.also { assertTrue(it.isVisible) }
        assertTrue(shown("Home") is HomeFragment)
        // The active tab's label takes colorPrimary.
        assertEquals(ContextCompat.getColor(context, R.color.colorPrimary), main.binding.homeLabel.currentTextColor)
        main.binding.searchTab.performClick(); shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown("Search") is SearchFragment)
        // Switching tabs hides the previous fragment rather than removing it, so it stays findable
        // by its tag.
        assertTrue(main.supportFragmentManager.findFragmentByTag("Home")!!.isHidden)
        main.binding.marketTab.performClick(); shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown("Market") is MarketFragment)
        main.binding.profileTab.performClick(); shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown("Profile") is HomeFragment2)
        // A tab opened a second time shows its views again, not the hide transition's last frame.
        main.binding.homeTab.performClick(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(shown("Home") is HomeFragment)
        // Reads HomeFragment's binding through the class, as the fragment exposes it.
        assertTrue(HomeFragment.binding.tvWallet.isShown)
        main.binding.spinTab.performClick()
        assertEquals(SpinActivity::class.java.name, nextStarted(main))

        // The first back only warns with a toast, and only a second back finishes the activity.
        main.onBackPressed()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertTrue(!main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun anInterstitialWithNoFillIsAskedForAgainAtTheNextSpinTapNotAtOnce() {
        TestBackend.signIn(context, "nofill@test.example")
        // The flag is static and shared by every test in the run, so the finally block restores it
        // even when an assertion fails.
        AudienceNetworkAds.standInFill = false
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // With no fill, the interstitial's error arrives 1000 ms after the load, well inside
            // these 3 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            AudienceNetworkAds.standInFill = true
            // Restoring fill and idling another 3 s shows that the error itself starts no new
            // load: isAdLoaded stays false.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertFalse(MainActivity.interstitialAd.isAdLoaded)
            main.binding.spinTab.performClick()
            assertEquals(SpinActivity::class.java.name, nextStarted(main))
            // The spin tap loads the ad again, and with fill that load reports loaded straight
            // away.
            assertTrue(MainActivity.interstitialAd.isAdLoaded)
        } finally {
            AudienceNetworkAds.standInFill = true
        }
    }

    @Test
    fun theHomeTabShowsTheServersBalanceAndCountAndOpensTheQuiz() {
        TestBackend.signIn(context, "home@test.example")
        // Two right answers before the screen opens, so the first fetch shows a count of 2; the
        // third answer below moves the wallet from 14 to 16.
        TestBackend.answer(context, 2)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        val binding = HomeFragment.binding
        waitUntil { binding.tvQuestCount.text == "2/25" }
        assertEquals("14", binding.tvWallet.text.toString())

        // Back from a quiz answer, which sets the app's refresh flag, the tab fetches again.
        TestBackend.answer(context, 1)
        AppController.adsEnabled = true
        // Pausing and resuming the same activity brings the tab back to the foreground without
        // rebuilding it, so the new values must come from a fresh fetch.
        controller.pause().resume()
        waitUntil { binding.tvQuestCount.text == "3/25" }
        assertEquals("16", binding.tvWallet.text.toString())

        binding.questionCard.performClick()
        assertEquals(View.VISIBLE, binding.rlPopup.visibility)
        binding.popupConfirmCard.performClick()
        assertEquals(QuestionActivity::class.java.name, nextStarted(main))
    }

    @Test
    fun anAccessErrorLogsOutToLogin() {
        TestBackend.signIn(context, "revoked@test.example")
        // Replaces the stored token with the encryption of a string the server never issued, so
        // the first request is refused.
        PrefStore.putString(context, "token", "" + CryptoUtil.encrypt("not-a-token"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, nextStarted(main))
        // Logging out clears the username to an empty string rather than removing the key.
        assertEquals("", PrefStore.getString(context, "username"))
    }

    @Test
    fun aReferrerClaimAnsweredAfterTheHomeTabIsGoneIsStillRecorded() {
        TestBackend.signIn(context, "claim-inviter@test.example")
        // The inviter's code is read before the second sign-in overwrites the prefs with the
        // invited account.
        val code = PrefStore.getString(context, "inviteCode")!!
        TestBackend.signIn(context, "claim-invited@test.example")
        // The code is sent inside a Play install-referrer style string, as the app receives it.
        val body = JsonObject().apply { addProperty("inviteCode", "utm_source=play&referrer=$code") }
        val call = TestBackend.api.addInvite(body, TestBackend.bearer(context), TestBackend.encryptedApiToken())!!
        // A home tab that is no longer attached to an activity gets the server's answer.
        ClaimCallback(HomeFragment()).onResponse(call, call.execute())
        assertEquals("complete", PrefStore.getString(context, "referrer"))
    }
}
