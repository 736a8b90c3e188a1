/*
 * Tests the weekly winners screen. The expected names come straight from the server's
 * getWeeklyLucky reply, and WeeklyLuckyActivity must show the same userName list. After the first
 * visit the stored token is replaced, so the server refuses the next fetch. The second screen must
 * then toast an error yet still show the cached names, with refreshing stopped and the list
 * visible.
 */
package com.lanmedex.android.Activities.Lucky

import android.view.View
import app.ui.lucky.WeeklyLuckyAdapter
import app.util.CryptoUtil
import app.util.PrefStore
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class WeeklyLuckyActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Returns an empty list while the adapter or its items are unset, so the waits can poll before
     * the first load.
     */
    private fun shown(activity: WeeklyLuckyActivity): List<String?> =
        activity.adapter?.items?.map { it.extras?.userName } ?: emptyList()

    @Test
    fun theWeeksWinnersAreListedAndShownAgainFromTheCacheWhenTheServerDoesNotAnswer() {
        // nanoTime makes the address differ on every run.
        TestBackend.signIn(context, "lucky-player-${System.nanoTime()}@example.com")
        TestBackend.answer(context, 1)
        val winners = TestBackend.api.getWeeklyLucky(JsonObject(), TestBackend.bearer(context), TestBackend.encryptedApiToken())!!
            .execute().body()!!.luckyItems!!.map { it.extras?.userName }
        assertTrue(winners.isNotEmpty())

        val first = Robolectric.buildActivity(WeeklyLuckyActivity::class.java).setup().get()
        TestBackend.waitUntil { shown(first) == winners && !first.binding.swipeRefresh.isRefreshing }
        // Robolectric performs no layout pass on its own. Measuring and laying out the list gives
        // it bounds, so a view holder for position 0 exists.
        first.binding.recyclerView.measure(0, 0)
        first.binding.recyclerView.layout(0, 0, 1000, 2000)
        val row = first.binding.recyclerView.findViewHolderForAdapterPosition(0) as WeeklyLuckyAdapter.WeeklyLuckyViewHolder
        assertEquals("@" + winners[0], row.username.text.toString())
        first.binding.ivBack.performClick()
        assertTrue(first.isFinishing)

        // The list was cached; now the server refuses this device's token.
        PrefStore.putString(context, "token", CryptoUtil.encrypt("revoked").toString())
        // The second screen fetches with the refused token; its rows must come from what the first
        // visit cached.
        val second = Robolectric.buildActivity(WeeklyLuckyActivity::class.java).setup().get()
        TestBackend.waitUntil { ShadowToast.getTextOfLatestToast() == "Oops something went wrong" }
        TestBackend.waitUntil { shown(second) == winners }
        assertFalse(second.binding.swipeRefresh.isRefreshing)
        assertEquals(View.VISIBLE, second.binding.recyclerView.visibility)
    }
}
