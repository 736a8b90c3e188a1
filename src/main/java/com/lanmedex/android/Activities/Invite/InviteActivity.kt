/*
 * Lists the user's invites with pull-to-refresh and an optional banner ad. onCreate binds the
 * layout first, because setupListeners and loadBannerAd both use the binding. It then fetches
 * invites only when online. fetchInvites posts stored user fields with a bearer token and an
 * encrypted API secret, and hands a successful reply to InviteListLoader on the UI thread. The
 * refresh indicator is turned on before the first fetch, and each callback path turns it off
 * through stopRefreshing.
 */
package com.lanmedex.android.Activities.Invite

import android.os.Bundle
import android.view.animation.AlphaAnimation
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lanmedex.android.AppController
import com.lanmedex.android.R
import api.invite.InvitesResponse as InviteResponse
import app.api.ApiService
import app.api.NetworkUtils
import app.databinding.PopupListBindingBase
import app.ui.invite.InviteListLoader
import app.ui.invite.InviteSearchAdapter
import app.util.CryptoUtil
import app.util.PrefStore
import com.vungle.warren.AdConfig
import com.vungle.warren.Banners
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InviteActivity : AppCompatActivity() {

    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var adapter: InviteSearchAdapter

    lateinit var binding: PopupListBindingBase

    companion object {
        init {
            AlphaAnimation(0.9f, 0.3f)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite)
        // Any exception during setup is printed and swallowed, and the screen keeps whatever steps
        // had already finished.
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
            var bundle = Bundle()
            firebaseAnalytics.logEvent("screenView_invite", bundle)
            binding = DataBindingUtil.setContentView(this, R.layout.activity_invite)
            setupListeners()

            loadBannerAd()

            // When offline, a toast is shown, no request is sent and the refresh indicator is
            // never turned on.
            if(NetworkUtils.isOnline(applicationContext)) {
                binding.swipeRefresh.isRefreshing = true
                fetchInvites()
            } else {
                Toast.makeText(applicationContext, "No Internet Connection :(",Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Asks for a banner for the vungle_bannerSpin ID. The view is added only when Banners.canPlayAd returns
     * true for that ID and banner size; otherwise the container stays empty.
     */
    fun loadBannerAd() {
        val bannerAdId = getString(R.string.vungle_bannerSpin)
        Banners.loadBanner(bannerAdId, AdConfig.AdSize.BANNER, BannerLoadListener())
        if(Banners.canPlayAd(getString(R.string.vungle_bannerSpin), AdConfig.AdSize.BANNER)) {
            val bannerAd = Banners.getBanner(getString(R.string.vungle_bannerSpin), AdConfig.AdSize.BANNER,BannerEventListener())
            binding.rlAdContainer.addView(bannerAd)
        }
    }

    fun fetchInvites() {
        val retrofit = ApiService.RetrofitModule.retrofit
        val jsonRequest = JsonObject()
        // A missing userId throws here before any request is built. The other fields are added as
        // they are, even when null.
        jsonRequest.addProperty("userId", PrefStore.getString(applicationContext,"userId")!!)
        jsonRequest.addProperty("email", PrefStore.getString(applicationContext,"email"))
        jsonRequest.addProperty("username", PrefStore.getString(applicationContext,"username"))
        jsonRequest.addProperty("timezone", PrefStore.getString(applicationContext,"timezone"))
        // The device info is serialized to JSON text and added as a string property, not as a
        // nested object.
        jsonRequest.addProperty("deviceInfo", Gson().toJson(AppController.deviceInfo))
        val apiService = retrofit.create(ApiService::class.java)
        // The token is decrypted and prefixed with "bearer ". The API secret is encrypted, and its
        // text has newlines removed before it is passed.
        val apiCall =
            apiService.getInvites(jsonRequest,"bearer "+CryptoUtil.decrypt(PrefStore.getString(applicationContext,"token")),
                CryptoUtil.encrypt(AppController.apiSecret()).toString().replace("\n",""))
        // If getInvites returns null, nothing is enqueued and neither callback runs.
        apiCall?.enqueue(object : Callback<InviteResponse> {
            override fun onResponse(call: Call<InviteResponse>?, response: Response<InviteResponse>?) {
                try {
                    // Only status code 200 counts as success. Any other code, including another
                    // 2xx such as 201, shows the error toast.
                    if (response != null && response.code() == 200) {
                        // A null body fails this cast, and the outer catch then stops refreshing
                        // and shows the error toast.
                        val invites = response.body() as InviteResponse
                        if (invites.status) {
                            try {
                                // A successful reply with null invites leaves the list unchanged
                                // and shows no message.
                                if (invites.invites != null) {
                                    runOnUiThread(InviteListLoader(this@InviteActivity, invites))
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                stopRefreshing()
                            }
                        } else {
                            Toast.makeText(applicationContext, "Oops something went wrong",Toast.LENGTH_LONG).show()
                        }
                    } else {
                        Toast.makeText(applicationContext, "Oops something went wrong",Toast.LENGTH_LONG).show()
                    }
                    // This runs after every branch above, so the indicator is cleared whether the
                    // reply succeeded or not.
                    stopRefreshing()
                } catch (e: Exception) {
                    e.printStackTrace()
                    stopRefreshing()
                    Toast.makeText(applicationContext, "Oops something went wrong",Toast.LENGTH_LONG).show()
                }

            }

            // Called when the request fails without a usable HTTP reply, for example a network
            // error.
            override fun onFailure(call: Call<InviteResponse>?, t: Throwable) {
                try {
                    stopRefreshing()
                    Toast.makeText(applicationContext, "Oops something went wrong",Toast.LENGTH_LONG).show()
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }

    fun setupListeners() {
        // When offline, no callback will arrive to clear the spinner that the pull started, so it
        // is stopped here.
        binding.swipeRefresh.setOnRefreshListener {
            if(NetworkUtils.isOnline(applicationContext)) {
                fetchInvites()
            } else {
                Toast.makeText(applicationContext, "No Internet Connection :(",Toast.LENGTH_LONG).show()
                stopRefreshing()
            }
        }
        // Code 0 closes the activity and code 1 hides the confirmation popup.
        binding.ivBack.setOnClickListener(ButtonClickListener(0, this))
        binding.cvPopupConfirm.setOnClickListener(ButtonClickListener(1, this))
    }

    fun stopRefreshing() {
        binding.swipeRefresh.isRefreshing = false
    }
}
