/*
 * Shows the weekly lucky list and keeps a copy of the latest response offline. onCreate logs a
 * screen-view event, binds the layout, hands this activity to a WeeklyLuckyLoader on a background
 * thread and to the refresh and back listeners, then calls fetchWeeklyLucky. fetchWeeklyLucky
 * posts a JSON body built from stored preferences through Retrofit. A 200 response with its status
 * flag set goes to showWeeklyLucky, and every other outcome clears the spinner and shows a toast.
 * showWeeklyLucky fills the RecyclerView, then on another thread writes the response as JSON into
 * the Room offline store under the key "weeklyLucky".
 */
package com.lanmedex.android.Activities.Lucky

import android.os.AsyncTask
import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.Room
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lanmedex.android.AppController
import app.user.model.WeeklyLuckyResponse
import com.lanmedex.android.Modules.Database.AppDatabase
import com.lanmedex.android.R
import app.api.ApiService
import app.api.ApiService.RetrofitModule
import app.databinding.SwipeListBindingBase
import app.ui.lucky.WeeklyLuckyAdapter
import app.ui.lucky.WeeklyLuckyCloseListener
import app.ui.lucky.WeeklyLuckyLoader
import app.ui.lucky.WeeklyLuckyRefreshListener
import app.util.CryptoUtil
import app.util.PrefStore
import app.offline.OfflineResponse
import androidx.appcompat.app.AppCompatActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WeeklyLuckyActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any request starts; fetchWeeklyLucky, showWeeklyLucky and
     * hideRefresh all read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SwipeListBindingBase

    lateinit var firebaseAnalytics : FirebaseAnalytics

    /**
     * Stays null until the first response with items, and each later successful fetch replaces it
     * with a new adapter.
     */
    var adapter : WeeklyLuckyAdapter? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_weekly_lucky)

        firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)

        val params = Bundle()
        firebaseAnalytics.logEvent("screenView_weeklyLucky", params)

        binding= DataBindingUtil.setContentView(this, R.layout.activity_weekly_lucky)

        try {
            // The try catches only errors raised while submitting the task, not exceptions thrown
            // inside the loader on the background thread.
            AsyncTask.execute(WeeklyLuckyLoader(this))
        } catch (e : Exception) {
            e.printStackTrace()
        }

        binding.swipeRefresh.setOnRefreshListener(WeeklyLuckyRefreshListener(this))
        binding.ivBack.setOnClickListener(WeeklyLuckyCloseListener(this))

        fetchWeeklyLucky()

    }

    fun fetchWeeklyLucky(){

        // Turned on before the request; each exit path in the callbacks below turns it off again,
        // either directly or through showWeeklyLucky.
        binding.swipeRefresh.isRefreshing = true

        val retrofit = RetrofitModule.retrofit

        val map = JsonObject()
        // The !! throws NullPointerException before any request is sent when no userId is stored.
        // The other fields may be null, and Gson then stores them as JSON null.
        map.addProperty("c_id", PrefStore.getString(applicationContext, "userId")!!)
        map.addProperty("email", PrefStore.getString(applicationContext, "email"))
        map.addProperty("username", PrefStore.getString(applicationContext, "username"))
        map.addProperty("timezone", PrefStore.getString(applicationContext, "timezone"))
        map.addProperty("deviceInfo", Gson().toJson(AppController.deviceParams))

        // The stored token is decrypted and sent after "bearer ", and the encrypted API secret has
        // its line breaks stripped so it is a single line. If getWeeklyLucky returns null, the
        // ?.enqueue skips the request and the spinner stays on.
        retrofit.create(ApiService::class.java).getWeeklyLucky(
            map,
            "bearer " + CryptoUtil.decrypt(PrefStore.getString(applicationContext, "token")),
            CryptoUtil.encrypt(AppController.apiSecret()).toString()
                    .replace("\n",""))
            ?.enqueue(object : Callback<WeeklyLuckyResponse?> {
                // Retrofit on Android delivers this callback on the main thread, so the views can
                // be touched here directly.
                override fun onResponse(
                    call: Call<WeeklyLuckyResponse?>?,
                    response: Response<WeeklyLuckyResponse?>?
                ) {

                    try {
                        if (response!=null) {
                            if (response.code() == 200) {
                                // A null body makes this cast throw, and the catch below turns
                                // that into the same toast.
                                val weeklyLuckyResponse = response.body() as WeeklyLuckyResponse
                                if (weeklyLuckyResponse.isStatus) {
                                    showWeeklyLucky(weeklyLuckyResponse)
                                } else {
                                    hideRefresh()
                                    Toast.makeText(
                                        applicationContext,
                                        "Oops something went wrong",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            } else {
                                hideRefresh()
                                Toast.makeText(
                                    applicationContext,
                                    "Oops something went wrong",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            hideRefresh()
                            Toast.makeText(
                                applicationContext,
                                "Oops something went wrong",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } catch (e : Exception) {
                        e.printStackTrace()
                        hideRefresh()
                        Toast.makeText(
                            applicationContext,
                            "Oops something went wrong",
                            Toast.LENGTH_LONG
                        ).show()
                    }

                }

                // Called for transport errors such as no network. A server reply with a non-200
                // code goes through onResponse instead.
                override fun onFailure(call: Call<WeeklyLuckyResponse?>?, t: Throwable) {
                    try {
                        hideRefresh()
                        Toast.makeText(
                            applicationContext,
                            "Oops something went wrong",
                            Toast.LENGTH_LONG
                        ).show()
                    } catch (e : Exception) {
                        e.printStackTrace()
                    }
                }

            })

    }

    fun showWeeklyLucky(weeklyLuckyResponse: WeeklyLuckyResponse){
        try {
            // A missing list clears the spinner and skips both the display and the offline save,
            // so the previously stored copy is kept.
            if (weeklyLuckyResponse.luckyItems==null){
                hideRefresh()
                return
            }

            adapter = WeeklyLuckyAdapter(
                this@WeeklyLuckyActivity,
                applicationContext,
                weeklyLuckyResponse.luckyItems!!
            )

            val layoutManager = LinearLayoutManager(applicationContext)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = adapter

            hideRefresh()

            // offline storage
            AsyncTask.execute {
                val context = applicationContext
                if (AppDatabase.instance == null) {
                    synchronized(AppDatabase::class) {
                        // The second null check inside the lock means two threads racing past the
                        // outer check still build the "myDB" database only once.
                        if (AppDatabase.instance == null) AppDatabase.instance = Room.databaseBuilder(
                            context.applicationContext,
                            AppDatabase::class.java,
                            "myDB"
                        ).build()
                    }
                }
                val database = AppDatabase.instance
                val rowCount = database?.offlineStore()?.countOf("weeklyLucky")
                val savedResponse = database?.offlineStore()?.load("weeklyLucky")
                val finalStr = Gson().toJson(weeklyLuckyResponse)
                // no stored row yet: insert, otherwise update the stored one
                if (rowCount==null||rowCount!=0){
                    database?.offlineStore()?.update(OfflineResponse(savedResponse?.id, "weeklyLucky", finalStr))
                } else
                    database?.offlineStore()?.save(OfflineResponse(null, "weeklyLucky", finalStr))
            }

        } catch (e : Exception) {
            e.printStackTrace()
            hideRefresh()
        }
    }

    /**
     * Every error path calls this, so the swipe spinner never stays on after a response or
     * failure.
     */
    fun hideRefresh(){
        binding.swipeRefresh.isRefreshing = false
    }

}
