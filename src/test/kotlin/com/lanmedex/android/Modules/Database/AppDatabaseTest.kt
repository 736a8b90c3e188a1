/*
 * Exercises the offline cache through the Room DAO on a real database built on Robolectric's
 * application. Rows are keyed by a name such as "rewards" and hold a raw JSON response. All DAO
 * calls run together on one worker thread, because Room refuses main-thread queries. That thread
 * saves, loads, counts, updates, deletes and clears in an order where each step depends on the
 * last. The database is closed only after that work has returned.
 */
package com.lanmedex.android.Modules.Database

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.offline.OfflineResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /** Runs [block] off the main thread, as the app's loaders do (Room refuses the main thread). */
    private fun <T> background(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun saveLoadCountUpdateDeleteAndClearThroughTheDao() {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "myDB").build()
        val dao = db.offlineStore()
        background {
            // A null id lets Room assign one; the update below reuses the id that load returns.
            dao.save(OfflineResponse(null, "rewards", "{\"status\":true}"))
            dao.save(OfflineResponse(null, "profile", "{}"))
            val rewards = dao.load("rewards")!!
            assertEquals("{\"status\":true}", rewards.response)
            assertNull(dao.load("weeklyLucky"))
            assertEquals(0, dao.countOf("weeklyLucky"))
            // Only "more than zero" is checked for rewards, while profile, saved once, must count
            // exactly 1.
            assert(dao.countOf("rewards") > 0)
            assertEquals(1, dao.countOf("profile"))

            dao.update(OfflineResponse(rewards.id, "rewards", "{\"status\":false}"))
            assertEquals("{\"status\":false}", dao.load("rewards")!!.response)

            // Deletes the row that was just loaded, and the profile row must survive it.
            dao.delete(dao.load("rewards")!!)
            assertNull(dao.load("rewards"))
            assertEquals("{}", dao.load("profile")!!.response)

            dao.clear()
            assertNull(dao.load("profile"))
        }
        // The blocking get() inside background means every DAO call has finished before the
        // database closes.
        db.close()
    }
}
