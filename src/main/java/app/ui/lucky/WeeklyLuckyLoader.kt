/*
 * Restores the weekly lucky list from the Room offline cache. It opens the shared AppDatabase if
 * needed and reads the JSON cached under "weeklyLucky". It parses that JSON with Gson into
 * WeeklyLuckyResponse, and when the status flag is set and items exist, it attaches a new adapter.
 * The database work runs on the calling thread, and only the view changes are posted to the UI
 * thread.
 */
package app.ui.lucky

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.Room
import app.user.model.WeeklyLuckyResponse
import com.google.gson.GsonBuilder
import com.lanmedex.android.Activities.Lucky.WeeklyLuckyActivity
import com.lanmedex.android.Modules.Database.AppDatabase

class WeeklyLuckyLoader(private val activity: WeeklyLuckyActivity) : Runnable {
    override fun run() {
        if (AppDatabase.instance == null) {
            // The null check is repeated inside the lock so two loaders racing here do not both
            // build the database.
            synchronized(
                AppDatabase::class
            ) {
                if (AppDatabase.instance == null) AppDatabase.instance =
                    Room.databaseBuilder(
                        activity.applicationContext.applicationContext,
                        AppDatabase::class.java,
                        "myDB"
                    ).build()
            }
        }
        val count = AppDatabase.instance?.offlineStore()?.countOf("weeklyLucky")!!
        // With no cached row (count 0), nothing happens and the refresh indicator is left as it
        // is.
        if (count > 0) {
            val entry = AppDatabase.instance!!.offlineStore().load("weeklyLucky")!!
            val gson = GsonBuilder().create()
            val jsonRes = gson.fromJson(entry.response, WeeklyLuckyResponse::class.java)
            if (jsonRes.isStatus) {
                activity.runOnUiThread {
                    if (jsonRes.luckyItems != null) {
                        activity.adapter = WeeklyLuckyAdapter(
                            activity,
                            activity.applicationContext,
                            jsonRes.luckyItems!!
                        )
                        activity.binding.recyclerView.layoutManager =
                            LinearLayoutManager(activity.applicationContext)
                        activity.binding.recyclerView.adapter = activity.adapter
                        activity.hideRefresh()
                    }
                }
            }
        }
    }
}
