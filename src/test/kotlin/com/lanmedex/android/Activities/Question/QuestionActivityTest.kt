/*
 * Drives QuestionActivity, the 25-question quiz, against the test server. open builds the
 * activity, makes its window visible and waits for the first question. answer taps an option and
 * waits until the options container is disabled, and next taps Next and waits for the counter to
 * advance. post queries the server directly as the signed-in account to read the newest attempt,
 * the day's 50:50 count and the wallet balance. Tests cover right, wrong and timed-out answers,
 * the free and video-unlocked 50:50 hint and its limit, and the back confirmation.
 */
package com.lanmedex.android.Activities.Question

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import org.robolectric.RuntimeEnvironment
import app.util.PrefStore
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanmedex.android.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import testing.TestBackend
import java.time.Duration

/** The quiz screen as HomeFragment opens it, for an account signed in against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class QuestionActivityTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    /**
     * Option letters in card order; indexOf maps "a" to cvA and tvA through "d" to cvD and tvD.
     */
    private val letters = listOf("a", "b", "c", "d")

    /** Asks the server directly, as the signed-in account. */
    private fun post(path: String): JsonObject {
        // Every request sends the stored userId, email, username and timezone plus type "fifty",
        // whichever path is asked.
        val body = JsonObject().apply {
            for (k in listOf("userId", "email", "username", "timezone")) addProperty(k, PrefStore.getString(ctx, k))
            addProperty("type", "fifty")
        }
        val request = Request.Builder().url(TestBackend.server.baseUrl() + path)
            .header("Authorization", TestBackend.bearer(ctx)).header("apiToken", TestBackend.encryptedApiToken())
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        // use closes the response once its body has been parsed as a JSON object.
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /**
     * Element 0 is taken as the attempt just made, so these checks run right after an answer.
     */
    private fun lastAttempt() = post("attempts/getToday").getAsJsonArray("attempts")[0].asJsonObject
    private fun fiftyCount() = post("attempts/getToday")["fiftyCount"].asInt
    /**
     * Balance of the first wallet entry.
     */
    private fun balance() = post("wallet").getAsJsonArray("wallet")[0].asJsonObject["balance"].asInt

    private fun open(): QuestionActivity {
        val activity = Robolectric.buildActivity(QuestionActivity::class.java, Intent(ctx, QuestionActivity::class.java)).setup().get()
        // A device's window manager shows the window to the app (Robolectric leaves that off); Lottie plays only then.
        ReflectionHelpers.callInstanceMethod<Any>(activity.window.decorView.parent, "dispatchAppVisibility", ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        // A count ending in "/25" together with a hidden loader marks the first question as
        // loaded.
        TestBackend.waitUntil { activity.binding.tvCount.text.endsWith("/25") && activity.binding.rlLoader.visibility == View.GONE }
        return activity
    }

    private fun card(a: QuestionActivity, l: String): CardView = listOf(a.binding.cvA, a.binding.cvB, a.binding.cvC, a.binding.cvD)[letters.indexOf(l)]
    private fun option(a: QuestionActivity, l: String) = listOf(a.binding.tvA, a.binding.tvB, a.binding.tvC, a.binding.tvD)[letters.indexOf(l)]
    /**
     * The default colour of the card's ColorStateList, compared with resource colours in the
     * tests.
     */
    private fun colour(a: QuestionActivity, l: String) = card(a, l).cardBackgroundColor.defaultColor

    private fun answer(a: QuestionActivity, l: String) {
        // checkedPerformClick fails the test if the view cannot be clicked, so tapping a disabled
        // option is caught.
        shadowOf(option(a, l)).checkedPerformClick()
        // A disabled options container shows that the answer has been handled.
        TestBackend.waitUntil { !a.binding.llOptions.isEnabled }
    }

    private fun next(a: QuestionActivity, count: Int) {
        shadowOf(a.binding.cvNext).checkedPerformClick()
        TestBackend.waitUntil { a.binding.tvCount.text == "$count/25" && a.binding.rlLoader.visibility == View.GONE }
    }

    @Test
    fun rightAnswerIsRecordedAndCreditedAndNextBringsTheFollowingQuestion() {
        TestBackend.signIn(ctx, "quiz-right@example.com")
        val a = open()
        assertEquals("1/25", a.binding.tvCount.text)
        val first = a.binding.tvQuestion.text.toString()
        // The test reads the right option's letter from QuestionActivity.category.
        val right = QuestionActivity.category
        answer(a, right)
        lastAttempt().let { assertEquals(right, it["at_answer"].asString); assertTrue(it["at_correct"].asBoolean); assertFalse(it["at_timeout"].asBoolean) }
        // The 10 coin sign-in bonus plus 2 coins for the right answer.
        assertEquals(10 + 2, balance())
        assertEquals(ContextCompat.getColor(a, R.color.material_green_400_66BB6A), colour(a, right))
        assertFalse(letters.any { option(a, it).isEnabled })
        // Next comes back when the coins have played
        TestBackend.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); a.binding.cvNext.isEnabled }
        next(a, 2)
        assertNotEquals(first, a.binding.tvQuestion.text.toString())
        assertTrue(letters.all { option(a, it).isEnabled })
    }

    @Test
    fun wrongAndTimedOutAnswersAreRecordedAsSuchAndEarnNothing() {
        TestBackend.signIn(ctx, "quiz-wrong@example.com")
        val a = open()
        // Any letter other than the right one.
        val wrong = letters.first { it != QuestionActivity.category }
        answer(a, wrong)
        lastAttempt().let { assertEquals(wrong, it["at_answer"].asString); assertFalse(it["at_correct"].asBoolean); assertFalse(it["at_timeout"].asBoolean) }
        assertEquals(ContextCompat.getColor(a, R.color.material_red_400_EF5350), colour(a, wrong))
        next(a, 2)
        // the next question starts on four white cards
        assertTrue(letters.all { colour(a, it) == ContextCompat.getColor(a, R.color.white) })

        // the 9 s run out; the right option tapped afterwards counts as timed out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        // Tapped after the 9 s ran out, the right option is recorded as a timeout rather than as
        // correct.
        answer(a, QuestionActivity.category)
        lastAttempt().let { assertFalse(it["at_correct"].asBoolean); assertTrue(it["at_timeout"].asBoolean) }
        // Only the sign-in bonus remains: neither the wrong nor the timed-out answer paid
        // anything.
        assertEquals(10, balance())
    }

    /**
     * After the hint, exactly two cards are grey and the right one is never among them. Each
     * option is enabled exactly when its card is not grey, and the hint button is disabled.
     */
    private fun assertTwoWrongGreyed(a: QuestionActivity) {
        val grey = ContextCompat.getColor(a, R.color.grey_disable)
        val greyed = letters.filter { colour(a, it) == grey }
        assertEquals(2, greyed.size)
        assertFalse(QuestionActivity.category in greyed)
        letters.forEach { assertEquals(it !in greyed, option(a, it).isEnabled) }
        assertFalse(a.binding.bt5050.isEnabled)
    }

    @Test
    fun fiftyFiftyGreysTwoWrongOptionsThenTheRightOneStillWins() {
        TestBackend.signIn(ctx, "quiz-fifty@example.com")
        val a = open()
        // A fresh account shows 2 free 50:50 uses.
        assertEquals("2", a.binding.tvFiftyCount.text)
        shadowOf(a.binding.bt5050).checkedPerformClick()
        TestBackend.waitUntil { a.binding.rlLoader.visibility == View.GONE }
        assertTwoWrongGreyed(a)
        // The server counts this single use.
        assertEquals(1, fiftyCount())
        // the timer stops with the hint, so a late right answer is still a win
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        answer(a, QuestionActivity.category)
        assertTrue(lastAttempt()["at_correct"].asBoolean)
    }

    @Test
    fun pastTwoUsesTheHintComesThroughARewardedVideoAndPastFiveItRefuses() {
        TestBackend.signIn(ctx, "quiz-fifty-ads@example.com")
        // Each addFiftyReward call raises the day's count by one. Two calls use up the free hints,
        // so the watch-video row appears.
        repeat(2) { post("rewards/addFiftyReward") }
        val a = open()
        assertEquals(View.VISIBLE, a.binding.llWatchFifty.visibility)
        shadowOf(a.binding.bt5050).checkedPerformClick()
        // The wait covers both the loader and the server count, since this use goes through the
        // rewarded video; 2 + 1 = 3.
        TestBackend.waitUntil { a.binding.rlLoader.visibility == View.GONE && fiftyCount() == 3 }
        assertTwoWrongGreyed(a)

        // Two more calls bring the count to 5, and a new screen reads it afresh.
        repeat(2) { post("rewards/addFiftyReward") }
        val b = open()
        shadowOf(b.binding.bt5050).checkedPerformClick()
        // The toast is read with no wait and every option stays enabled; the count stays at 5.
        assertEquals("50:50 options are exhausted.", ShadowToast.getTextOfLatestToast())
        assertTrue(letters.all { option(b, it).isEnabled })
        assertEquals(5, fiftyCount())

        // back asks first; confirming leaves
        b.onBackPressed()
        // Back only shows the confirmation popup; the activity finishes after the confirm card is
        // tapped.
        assertEquals(View.VISIBLE, b.binding.rlPopup.visibility)
        assertFalse(b.isFinishing)
        shadowOf(b.binding.cvPopupConfirm).checkedPerformClick()
        assertTrue(b.isFinishing)
    }
}
