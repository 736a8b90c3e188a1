/*
 * Fills the home tab's profile header from a dashboard response cached in Room under the key
 * "profile". It creates the shared AppDatabase singleton if needed, then reads the cache on
 * whatever thread runs this Runnable. It decodes the JSON with Gson and stores the first profile
 * in AppController. Only then does it post the view binding back with runOnUiThread.
 */
package app.home

import android.content.Context
import androidx.room.Room
import app.model.dashboard.DashboardResponse
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.lanmedex.android.AppController
import com.lanmedex.android.Modules.Database.AppDatabase
import com.lanmedex.android.R

class ProfileLoader(private val homeFragment: HomeFragment2) : Runnable {

    override fun run() {
        // A tab that is gone by now shows nothing.
        val mContext = homeFragment.activity?.applicationContext ?: return
        if (AppDatabase.instance == null) {
            synchronized(AppDatabase::class) {
                // The second null check inside the lock stops two threads that both saw null from
                // each building a "myDB" database.
                if (AppDatabase.instance == null) AppDatabase.instance = Room.databaseBuilder(mContext.applicationContext, AppDatabase::class.java, "myDB").build()
            }
        }
        val db = AppDatabase.instance
        val count = db?.offlineStore()?.countOf("profile")
        // With no cached row, count is 0 and the views stay as they were; count is null only when
        // db is null, and then !! throws.
        if (count!! > 0) {
            val cached = db!!.offlineStore().load("profile")
            val gson = GsonBuilder().create()
            val userData = gson.fromJson(cached!!.response, DashboardResponse::class.java)

            // Throws when profiles is null (the !!) or empty (get(0)).
            AppController.profile = userData.profiles?.get(0)!!

            homeFragment.activity?.runOnUiThread {
                // The activity can detach between posting and running, so it is looked up again
                // here.
                val context = homeFragment.activity?.applicationContext ?: return@runOnUiThread

                // The picture and username come from the "Quiz_Store" preferences, not from the
                // cached response.
                Glide.with(context)
                    .load(context.getSharedPreferences("Quiz_Store", Context.MODE_PRIVATE).getString("profilePic", ""))
                    .dontAnimate()
                    .placeholder(R.drawable.default_user_white)
                    .into(homeFragment.binding.ivProfilePic)
                

                homeFragment.binding.tvUsername.text = "@" + context.getSharedPreferences("Quiz_Store", Context.MODE_PRIVATE).getString("username", "")
                // A null wallets list leaves these fields with null text; an empty list throws at
                // get(0).
                homeFragment.binding.tvBalance.text = userData.wallets?.get(0)?.balance
                homeFragment.binding.tvTotalEarned.text = userData.wallets?.get(0)?.earnTillDate
                homeFragment.binding.tvSpentTillDate.text = userData.wallets?.get(0)?.spentTillDate

                // Missing or empty counts are shown as "0" rather than left blank.
                if (userData.correctAnswers.isNullOrEmpty()) {
                    homeFragment.binding.tvTotalCorrect.text = "0"
                } else {
                    homeFragment.binding.tvTotalCorrect.text = userData.correctAnswers
                }

                if (userData.totalQuestions.isNullOrEmpty()) {
                    homeFragment.binding.tvTotalAttempt.text = "0"
                } else {
                    homeFragment.binding.tvTotalAttempt.text = userData.totalQuestions
                }
            }
        }
    }
}
