/*
 * Loads the cached "home" SpinResponse that HomeUiRefresher mode 1 writes to the Room offline
 * store. It parses the cached row with Gson, and when status is true it publishes the response to
 * HomeFragment.homeResponse, posts wallet, quest and username text to the UI thread, and saves the
 * first wallet's id in preferences. It must run off the main thread, because Room rejects
 * main-thread queries from this builder.
 */
package app.home

import android.content.Context
import androidx.room.Room
import api.spin.SpinResponse
import app.util.PrefStore
import com.google.gson.GsonBuilder
import com.lanmedex.android.Modules.Database.AppDatabase

class WalletLoadTask(private val fragment: HomeFragment) :Runnable{

    override fun run() {

        val context = fragment.activity!!.applicationContext

        var db: AppDatabase?

        if (AppDatabase.instance == null) {

            synchronized(AppDatabase::class) {
                if (AppDatabase.instance == null) AppDatabase.instance = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "myDB").build()
            }
            db = AppDatabase.instance

        } else {

            db = AppDatabase.instance

        }

        // The !! throws if the database is still null after the lock.
        val count = db?.offlineStore()?.countOf("home")!!

        // With no cached row, nothing is loaded and the views keep their current text.
        if ( count > 0) {

            val cached = db?.offlineStore()?.load("home")

            val gson = GsonBuilder().create()

            val response = gson.fromJson(cached!!.response, SpinResponse::class.java)

            if (response.status) {

                startPopulate(response)

                // Runs right after the UI update is queued, not after it is drawn.
                PrefStore.putString(fragment.activity!!.applicationContext, "walletId", response.wallet?.get(0)?.walletId!!)
            }

        }

    }

    private fun startPopulate(response: SpinResponse) {

        // The static field is set before the UI post, so readers of homeResponse see the cached
        // data even if the post runs later.
        HomeFragment.homeResponse = response

        fragment.activity!!.runOnUiThread (object :Runnable{
            override fun run() {
                HomeFragment.binding.tvWallet.text = "${response.wallet?.get(0)?.balance}"
                // Shows attempts made against a fixed 25; for example, 7 attempts display as
                // "7/25".
                HomeFragment.binding.tvQuestCount.text = "${ response.attempts?.size }/25"
                // A missing username in the "Quiz_Store" preferences yields just "@".
                HomeFragment.binding.tvUsername.text = "@${fragment.activity!!.applicationContext.getSharedPreferences("Quiz_Store", Context.MODE_PRIVATE).getString("username","")}"
            }
        })

    }

}
