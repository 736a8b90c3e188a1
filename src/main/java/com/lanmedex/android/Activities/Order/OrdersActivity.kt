/*
 * Shows the signed-in user's purchases in a swipe-to-refresh list, with a Vungle banner and a
 * dismissable info popup. onCreate binds the layout, wires the listeners, tries to attach a
 * banner, and, when online, turns on the spinner and calls loadPurchases. loadPurchases posts
 * stored user details to the purchases endpoint. A successful reply with a non-null purchase list
 * is handed to OrdersListUpdater on the UI thread. Each branch of both callbacks then calls
 * stopRefreshing, so the spinner started by onCreate or a swipe is cleared.
 */
package com.lanmedex.android.Activities.Order

import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lanmedex.android.AppController
import app.model.purchase.PurchasesResponse as PurchaseResponse
import com.lanmedex.android.R
import app.api.ApiService
import app.api.NetworkUtils
import app.api.ApiService.RetrofitModule
import app.databinding.ToolbarRecyclerBaseBinding
import app.orders.ui.OrdersAdapter
import app.orders.ui.OrdersListUpdater
import app.util.CryptoUtil
import app.util.PrefStore
import androidx.appcompat.app.AppCompatActivity
import com.vungle.warren.AdConfig
import com.vungle.warren.Banners
import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.error.VungleException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrdersActivity : AppCompatActivity() {
    /**
     * Assigned only in onCreate; any method that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ToolbarRecyclerBaseBinding
    lateinit var adapter: OrdersAdapter
    lateinit var firebaseAnalytics: FirebaseAnalytics

    companion object {
        private val clickAnimation = AlphaAnimation(0.9f, 0.3f)
    }

    /**
     * The load callbacks are empty, so the banner is attached only if canPlayAd is already true at
     * the check that follows loadBanner.
     */
    fun showBannerAd() {
        val placementId = getString(R.string.vungle_bannerSpin)
        val size = AdConfig.AdSize.BANNER
        Banners.loadBanner(placementId, size, object : LoadAdCallback {
            override fun onError(id: String, exception: VungleException) {

            }

            override fun onAdLoad(id: String) {

            }
        })
        // only attach the banner once it is ready to play
        if (Banners.canPlayAd(getString(R.string.vungle_bannerSpin), size)) {
            val banner = Banners.getBanner(getString(R.string.vungle_bannerSpin), size, object : PlayAdCallback {
                override fun onError(id: String, exception: VungleException) {

                }

                override fun onAdEnd(id: String, completed: Boolean, clicked: Boolean) {

                }

                override fun onAdEnd(id: String) {

                }

                override fun onAdStart(id: String?) {}

                override fun onAdClick(id: String?) {}

                override fun onAdRewarded(id: String?) {}

                override fun onAdLeftApplication(id: String?) {}
            })
            // Each successful call adds one more banner view to adContainer.
            binding.adContainer.addView(banner)
        }
    }


    fun loadPurchases() {
        val retrofit = RetrofitModule.retrofit

        val jsonObject = JsonObject()
        // The !! throws NullPointerException when no userId is stored, before any request is
        // built; the other three values may be null and are then added as JSON null.
        jsonObject.addProperty("userId", PrefStore.getString(applicationContext, "userId")!!)
        jsonObject.addProperty("email", PrefStore.getString(applicationContext, "email"))
        jsonObject.addProperty("username", PrefStore.getString(applicationContext, "username"))
        jsonObject.addProperty("timezone", PrefStore.getString(applicationContext, "timezone"))
        // Device info is serialized to text and stored as a string property, not as a nested JSON
        // object.
        jsonObject.addProperty("deviceInfo", Gson().toJson(AppController.deviceInfo))

        val lanmedexApiService = retrofit.create(ApiService::class.java)
        // The second argument carries the decrypted stored token after the "bearer " prefix; the
        // third is the encrypted API secret as a string with every line break removed.
        val call = lanmedexApiService.getPurchases(
            jsonObject,
            "bearer ${CryptoUtil.decrypt(PrefStore.getString(applicationContext, "token"))}",
            CryptoUtil.encrypt(AppController.apiSecret()).toString().replace("\n", "")
        )
        // The safe call means nothing is enqueued when getPurchases returns null.
        call?.enqueue(object : Callback<PurchaseResponse> {
            override fun onResponse(call: Call<PurchaseResponse>?, response: Response<PurchaseResponse>?) {
                try {
                    // Only status 200 counts as success; other codes, including other 2xx ones,
                    // get the generic error toast.
                    if (response != null && response.code() == 200) {
                        // A null body fails this cast and throws; the outer catch then clears the
                        // spinner and shows the generic toast.
                        val purchaseResponse = response.body() as PurchaseResponse

                        if (purchaseResponse.success) {
                            val activity = this@OrdersActivity
                            try {
                                // A successful reply with a null purchase list leaves the current
                                // list unchanged, but the spinner is still cleared below.
                                if (purchaseResponse.purchases != null) {
                                    activity.runOnUiThread(OrdersListUpdater(activity, purchaseResponse))
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                activity.stopRefreshing()
                            }
                        } else {
                            Toast.makeText(applicationContext, purchaseResponse.error, Toast.LENGTH_LONG)
                                .show()
                        }
                    } else {
                        Toast.makeText(applicationContext, "Oops something went wrong", Toast.LENGTH_LONG)
                            .show()
                    }

                    // Runs after both the success and error branches, so the spinner goes off
                    // whatever the reply held.
                    stopRefreshing()

                } catch (e: Exception) {
                    e.printStackTrace()
                    stopRefreshing()
                    Toast.makeText(applicationContext, "Oops something went wrong", Toast.LENGTH_LONG)
                        .show()
                }
            }

            override fun onFailure(call: Call<PurchaseResponse>?, t: Throwable) {
                try {
                    stopRefreshing()
                    Toast.makeText(applicationContext, "Oops something went wrong", Toast.LENGTH_LONG)
                        .show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

    }


    fun setupListeners() {

        binding.swipeRefresh.setOnRefreshListener {
            // Connectivity is checked again on every swipe, not only at startup.
            if (NetworkUtils.isConnected(applicationContext))
                loadPurchases()
            else Toast.makeText(applicationContext, "No Internet Connection :(", Toast.LENGTH_LONG)
                .show()
        }

        binding.backButton.setOnClickListener {
            finish()
        }


        // Tapping the confirm card hides the popup that showPopup made visible.
        binding.popupConfirmCard.setOnClickListener {
            binding.popupLayout.visibility = View.GONE
        }

    }

    fun showPopup(from: String) {
        // Matching is case-sensitive; any other value keeps the text popupLabel already had, yet
        // still shows the popup.
        if (from.equals("coupon")) {
            binding.popupLabel.text =
                "You will get your coupon code via email in 7 to 14 business days. If you didn't receive your coupon code then please contact our customer support."
        } else if (from.equals("delivery")) {
            binding.popupLabel.text =
                "You will get your product delivered in 7 to 14 business days. Please don't forget to add your address. You can add your address by going in to Settings -> Edit Account Details section. If you didn't receive your purchased product then please contact our customer support."
        }
        binding.popupLayout.visibility = View.VISIBLE
    }

    /**
     * Called from every callback branch of loadPurchases, and from its inner catch.
     */
    fun stopRefreshing() {
        binding.swipeRefresh.isRefreshing = false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DataBindingUtil inflates this same layout again a few steps later, replacing this view;
        // binding refers to that second inflation.
        setContentView(R.layout.activity_orders)
        // Any exception in setup, such as a missing userId during the first load, is printed here,
        // and setup stops at that step.
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
            firebaseAnalytics.logEvent("screenView_allPurchase", Bundle())

            // data binding
            binding = DataBindingUtil.setContentView(this, R.layout.activity_orders)

            // call to setup Listeners
            setupListeners()

            showBannerAd()

            // load purchases
            if (NetworkUtils.isConnected(applicationContext)) {
                // Loading from code does not trigger the swipe gesture, so the spinner is turned
                // on by hand here; loadPurchases clears it when the request finishes.
                binding.swipeRefresh.isRefreshing = true
                loadPurchases()
            } else {
                Toast.makeText(applicationContext, "No Internet Connection :(", Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
