/*
 * Runnable that applies a SpinResponse in one of two ways chosen by mode. Mode 0 only touches the
 * fragment's views: it tints one star per reward, stops the shared HomeFragment2 timer once five
 * rewards exist, then calls refreshRewards, so it must be posted to the UI thread. Mode 1
 * serialises the response with Gson and writes it into the Room offline store under the key
 * "home", creating the shared AppDatabase singleton if needed. Room rejects main-thread queries
 * unless the builder allows them, and this builder does not, so mode 1 must run on a background
 * thread. Any other mode does nothing.
 */
package app.home

import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import androidx.room.Room
import api.spin.SpinResponse
import app.offline.OfflineResponse
import com.google.gson.Gson
import com.lanmedex.android.Modules.Database.AppDatabase
import com.lanmedex.android.R

class HomeUiRefresher(private val mode: Int,private val fragment: HomeFragment2,val response: SpinResponse):Runnable{

    override fun run() {

        when(mode){

            0 -> {

                fragment.binding.tvRewarded.text = "Watch Now"

                // Stars are filled cumulatively from star1 upward. A size of 3 tints star1 to
                // star3 and leaves the text "Watch Now". A size of 0 or above 5 tints nothing.
                // Only a size of exactly 5 also cancels the timer and replaces the text.
                if (response.rewards!!.size == 5) {

                    // The timer is a companion field shared with other code. A cancelled
                    // java.util.Timer cannot accept new tasks, so later scheduling needs a fresh
                    // Timer.
                    HomeFragment2.timer.cancel()
                    fragment.binding.tvRewarded.text = "Daily Limit Reached"
                    fragment.binding.star1.setColorFilter(ContextCompat.getColor(fragment.activity!!.applicationContext, R.color.yellow_600_material), PorterDuff.Mode.SRC_IN )
                    fragment.binding.star2.setColorFilter(ContextCompat.getColor(fragment.activity!!.applicationContext, R.color.yellow_600_material), PorterDuff.Mode.SRC_IN )
                    fragment.binding.star3.setColorFilter(ContextCompat.getColor(fragment.activity!!.applicationContext, R.color.yellow_600_material), PorterDuff.Mode.SRC_IN )
                    fragment.binding.star4.setColorFilter(ContextCompat.getColor(fragment.activity!!.applicationContext, R.color.yellow_600_material), PorterDuff.Mode.SRC_IN )
                    fragment.binding.star5.setColorFilter(ContextCompat.getColor(fragment.activity!!.applicationContext, R.color.yellow_600_material), PorterDuff.Mode.SRC_IN )

                } else if (response.rewards!!.size == 4) {

                    fragment.binding.star1.setColorFilter(ContextCompat.getColor(fragment.activity!!.applicationContext, R.color.yellow_600_material), PorterDuff.Mode.SRC_IN )
                    fragment.binding.star2.setColorFilter(ContextCompat.getColor(fragment.activity!!.applicationContext, R.color.yellow_600_material), PorterDuff.Mode.SRC_IN )
                    fragment.binding.star3.setColorFilter(ContextCompat.getColor(fragment.activity!!.applicationContext, R.color.yellow_600_material), PorterDuff.Mode.SRC_IN )
                    fragment.binding.star4.setColorFilter(ContextCompat.getColor(fragment.activity!!.applicationContext, R.color.yellow_600_material), PorterDuff.Mode.SRC_IN )
                } else if(response.rewards!!.size == 3 ){

                    fragment.binding.star1.setColorFilter(ContextCompat.getColor(fragment.activity!!.applicationContext, R.color.yellow_600_material), PorterDuff.Mode.SRC_IN )
                    fragment.binding.star2.setColorFilter(ContextCompat.getColor(fragment.activity!!.applicationContext, R.color.yellow_600_material), PorterDuff.Mode.SRC_IN )
                    fragment.binding.star3.setColorFilter(ContextCompat.getColor(fragment.activity!!.applicationContext, R.color.yellow_600_material), PorterDuff.Mode.SRC_IN )

                } else if (response.rewards!!.size == 2) {
                    fragment.binding.star1.setColorFilter(ContextCompat.getColor(fragment.activity!!.applicationContext, R.color.yellow_600_material), PorterDuff.Mode.SRC_IN )
                    fragment.binding.star2.setColorFilter(ContextCompat.getColor(fragment.activity!!.applicationContext, R.color.yellow_600_material), PorterDuff.Mode.SRC_IN )

                }

                else if(response.rewards!!.size == 1) {

                    fragment.binding.star1.setColorFilter(ContextCompat.getColor(fragment.activity!!.applicationContext, R.color.yellow_600_material), PorterDuff.Mode.SRC_IN )

                }

                // Every mode-0 path reaches this call after tinting, whatever the reward count.
                fragment.refreshRewards()
                return

            }

            1 -> {

                val context = fragment.activity!!.applicationContext

                val db: AppDatabase?

                if (AppDatabase.instance == null) {

                    // The second null check inside the lock stops two threads from each building a
                    // database when both saw null before entering.
                    synchronized(AppDatabase::class) {

                        if (AppDatabase.instance == null) AppDatabase.instance = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "myDB").build()

                    }
                    db =  AppDatabase.instance

                } else {

                    db = AppDatabase.instance

                }

                // Both values are null if the database is still null after the lock; the safe
                // calls then skip every store access below.
                val count = db?.offlineStore()?.countOf("home")

                val cached = db?.offlineStore()?.load("home")

                val json = Gson().toJson(response)

                // An existing row is overwritten in place using the id of the loaded row. For
                // example, count 1 leads to update(cached.id, "home", json). Only a count of
                // exactly 0 inserts a new row.
                if ( count == null || count != 0 ) {

                    db?.offlineStore()?.update(
                            OfflineResponse(
                                    cached?.id,
                                    "home",
                                    json
                            )
                    )

                } else {

                    // The insert passes a null id, unlike the update branch, which reuses the
                    // cached row's id.
                    db!!.offlineStore().save(
                            OfflineResponse(
                                    null,
                                    "home",
                                    json
                            )
                    )

                }

                return

            }

        }


    }
}
