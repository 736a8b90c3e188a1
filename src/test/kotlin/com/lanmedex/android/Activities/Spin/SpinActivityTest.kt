/*
 * Drives the spin screen under Robolectric against the test backend, with each test signing in its
 * own account first. The first test spins once and checks that the prize the wheel printed, the
 * spins-left label, the server's spin transactions and the spin id the activity kept all agree.
 * The second test uses up ten spins through the API before the screen opens, then checks that a
 * tap is refused with a toast. Both tests wait through runUntil, which advances the main looper's
 * clock in 100 ms steps so the 3 s wheel animation and Retrofit callbacks can finish.
 */
package com.lanmedex.android.Activities.Spin

import android.os.Looper
import android.view.View
import app.model.transaction.TransactionsResponse
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.TestBackend
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SpinActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Lets the main looper's clock run (the wheel turns for 3 s) until [done] holds. */
    private fun runUntil(done: () -> Boolean) =
        TestBackend.waitUntil(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /**
     * Asks the server directly rather than the screen, and keeps the amounts of "spin" entries in
     * the order the server lists them; any null body, list or amount fails the test through the
     * `!!`.
     */
    private fun spinTransactions(): List<Int> {
        val response: TransactionsResponse = TestBackend.api.getTransactions(
            JsonObject(), TestBackend.bearer(context), TestBackend.encryptedApiToken())!!.execute().body()!!
        return response.transactions!!.filter { it.type == "spin" }.map { it.amount!! }
    }

    @Test
    fun aSpinIsCreditedWithTheResultTheWheelShowedAndTheSpinsLeftGoDown() {
        TestBackend.signIn(context, "spin-one@test.example")
        val activity = Robolectric.buildActivity(SpinActivity::class.java).setup().get()
        // Ten is the count a newly registered account starts with, so this waits for the screen's
        // first load to arrive.
        runUntil { activity.binding.tvCount.text == "10 Spins left" }

        activity.binding.spinBtn.performClick()
        // Both conditions are needed: the spin list held on SpinActivity updates when the server
        // answers, but the result text appears only after the wheel stops.
        runUntil { SpinActivity.spinResponse.spins!!.size == 1 && activity.binding.tvResult.text.isNotEmpty() }
        assertEquals("9 Spins left", activity.binding.tvCount.text)

        // For a result text of "You won 25 coins", the captured group is "25" and won is 25.
        val won = Regex("You won (\\d+) coins").find(activity.binding.tvResult.text)!!.groupValues[1].toInt()
        // Exactly one spin transaction, equal to the shown prize; crediting the spin twice would
        // give a two-element list.
        assertEquals(listOf(won), spinTransactions())
        assertEquals(SpinActivity.spinResponse.spins!![0].spinId, SpinActivity.spinId)
    }

    @Test
    fun pastTenSpinsADayTheSpinIsRefused() {
        TestBackend.signIn(context, "spin-ten@test.example")
        repeat(10) {
            TestBackend.api.addSpin(JsonObject(), TestBackend.bearer(context), TestBackend.encryptedApiToken())!!.execute()
        }
        val activity = Robolectric.buildActivity(SpinActivity::class.java).setup().get()
        // At zero the screen hides the button, but performClick below still runs its click
        // listener.
        runUntil { activity.binding.tvCount.text == "0 Spins left" && activity.binding.spinBtn.visibility == View.GONE }

        activity.binding.spinBtn.performClick()
        assertEquals("0 Spins left", ShadowToast.getTextOfLatestToast())
        // The condition holds on the first check, so this runs exactly one 100 ms step, letting
        // any load the tap started run before the loader is checked.
        runUntil { true }
        assertTrue(activity.binding.rlLoader.visibility != View.VISIBLE)
        assertEquals(10, SpinActivity.spinResponse.spins!!.size)
    }
}
