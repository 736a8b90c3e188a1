/*
 * Shows the settings screen, wires each row to an ActionClickListener, refreshes the cached
 * profile whenever the screen comes to the front, and handles logout. onCreate must run first,
 * because it creates the analytics instance and the shared binding that the listeners and
 * getAnalytics read. onResume checks the network and calls fetchProfile. fetchProfile posts the
 * stored user fields with a decrypted bearer token and an encrypted secret, and on a successful
 * reply keeps the first returned profile in AppController. Logout runs on a background thread,
 * clearing the offline store and preferences before closing the activity.
 */
package com.lanmedex.android.Activities.Setting

import android.os.AsyncTask
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.room.Room
import app.api.ApiService
import app.api.ApiService.RetrofitModule
import app.api.NetworkUtils
import app.databinding.SettingsLayoutBinding
import app.model.dashboard.DashboardResponse as ProfileResponse
import app.util.CryptoUtil
import app.util.PrefStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.lanmedex.android.AppController
import com.lanmedex.android.Modules.Database.AppDatabase
import com.lanmedex.android.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingActivity : AppCompatActivity() {

    /**
     * Set in onCreate and read by ActionClickListener through getAnalytics, so no click or logout
     * may log before onCreate has run.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)

        firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)

        // Any failure while binding the layout or wiring the listeners is printed and swallowed,
        // so the screen stays open rather than crashing.
        try {
            binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_setting
            )
            binding.tvVersion.text = "1.1.857"

            val bundle = Bundle().apply {
            }
            firebaseAnalytics.logEvent("screenView_setting", bundle)
            setupClickListeners()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on every return to the screen, so the profile is refetched each time. A missing userId
     * makes fetchProfile throw before any request is sent, and that is caught here too.
     */
    public override fun onResume() {
        super.onResume()
        try {
            if (NetworkUtils.isNetworkAvailable(applicationContext)) {
                fetchProfile()
            } else {
                Toast.makeText(applicationContext, "No Internet Connection :(", Toast.LENGTH_LONG)
                    .show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun fetchProfile() {
        val apiService =
            RetrofitModule.retrofit.create(ApiService::class.java)
        val jsonObj = JsonObject().apply {
            // userId must be stored, or the non-null assertion throws. A missing email, username
            // or timezone is still added, as a JSON null property.
            addProperty("userId", PrefStore.getString(applicationContext, "userId")!!)
            addProperty("email", PrefStore.getString(applicationContext, "email"))
            addProperty("username", PrefStore.getString(applicationContext, "username"))
            addProperty("timezone", PrefStore.getString(applicationContext, "timezone"))
        }
        // The token is kept encrypted in the preferences and decrypted only to build the "bearer "
        // value. Newlines are stripped from the encrypted secret so it is sent as a single line.
        val call = apiService.getProfile(
            jsonObj,
            "bearer " + CryptoUtil.decrypt(PrefStore.getString(applicationContext, "token")),
            CryptoUtil.encrypt(AppController.apiSecret())
                .toString()
                .replace("\n", "")
        )
        // Retrofit runs the request off the main thread and delivers onResponse or onFailure back
        // on it. If getProfile returns null, nothing is sent.
        call?.enqueue(object : Callback<ProfileResponse?> {
            override fun onResponse(
                call: Call<ProfileResponse?>?,
                response: Response<ProfileResponse?>?
            ) {
                try {
                    // Only HTTP 200 with success true updates the profile. Any other code, success
                    // false, or a null body that fails the cast ends in the same toast.
                    if (response?.code() == 200) {
                        val profileDetailsResponse = response.body() as ProfileResponse
                        if (profileDetailsResponse.success) {
                            try {
                                // Only the first profile is kept. An empty or null list throws
                                // inside this inner try, so the previous AppController.profile
                                // stays and no toast appears.
                                AppController.profile = profileDetailsResponse.profiles?.get(0)!!
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            Toast.makeText(
                                applicationContext,
                                "Oops something went wrong",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            applicationContext,
                            "Oops something went wrong",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(
                        applicationContext,
                        "Oops something went wrong",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            // Network or parsing failures get the same generic toast as bad responses.
            override fun onFailure(call: Call<ProfileResponse?>?, t: Throwable) {
                try {
                    Toast.makeText(
                        applicationContext,
                        "Oops something went wrong",
                        Toast.LENGTH_LONG
                    ).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * These indexes must match the branches in ActionClickListener.onClick: 0 username, 1 account,
     * 2 rate, 3 report, 4 feedback, 5 back, 6 privacy, 7 terms.
     */
    fun setupClickListeners() {
        binding.llUserName.setOnClickListener(ActionClickListener(0, this@SettingActivity))
        binding.llAccount.setOnClickListener(ActionClickListener(1, this@SettingActivity))
        binding.llRate.setOnClickListener(ActionClickListener(2, this@SettingActivity))
        binding.llReport.setOnClickListener(ActionClickListener(3, this@SettingActivity))
        binding.llFeedback.setOnClickListener(ActionClickListener(4, this@SettingActivity))
        binding.ivBack.setOnClickListener(ActionClickListener(5, this@SettingActivity))
        binding.llPrivacy.setOnClickListener(ActionClickListener(6, this@SettingActivity))
        binding.llTerms.setOnClickListener(ActionClickListener(7, this@SettingActivity))
        binding.llLogout.setOnClickListener {
            AsyncTask.execute {
                // Builds the database on first use, then clears its data and the stored prefs
                val context = applicationContext
                // Double-checked creation under a lock on the AppDatabase class stops two
                // concurrent logouts from each building a database. Once the instance exists, the
                // outer check skips the lock.
                if (AppDatabase.instance == null) {
                    synchronized(AppDatabase::class) {
                        if (AppDatabase.instance == null) AppDatabase.instance = Room.databaseBuilder(
                            context.applicationContext,
                            AppDatabase::class.java,
                            "myDB"
                        ).build()
                    }
                }
                // The stored data and the preferences are both cleared before the logout event is
                // logged and the screen closes.
                AppDatabase.instance?.offlineStore()?.clear()
                PrefStore.clear(applicationContext)
                val bundle = Bundle().apply {
                }
                firebaseAnalytics.logEvent("logout", bundle)
                this@SettingActivity.finish()
            }
        }
    }

    companion object {
        /**
         * Held in the companion, so it is shared by all instances and replaced by each onCreate.
         * Reading it before the first onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var binding: SettingsLayoutBinding

        /**
         * Lets ActionClickListener reach the activity's analytics instance. Calling it before
         * onCreate has set the field throws the same uninitialized-property error.
         */
        @JvmStatic
        fun getAnalytics(activity: SettingActivity): FirebaseAnalytics {
            return activity.firebaseAnalytics
        }
    }
}
