/*
 * Shows one product's details and runs its claim-and-purchase flow. On creation the activity binds
 * its layout, wires click listeners and, when online, calls fetchWallet, which loads the user's
 * wallet and on success requests the product, handing that response to ProductsCallback.
 * showProductDetails fills the screen from the shared product field and the response's purchasers.
 * Binding, product, wallet and the last response live in the companion object, so the nested
 * listeners and runnables reach them without an activity reference and always see the values
 * stored most recently. Tapping claim checks the wallet balance and opens a confirmation popup
 * whose confirm button sends addPurchase, handled by StatusCallback, while an ExpiryCheckTask runs
 * once a second on a shared Timer until onDestroy cancels it.
 */
package com.lanmedex.android.Activities.Product

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiService
import app.api.NetworkUtils
import app.api.ApiService.RetrofitModule
import app.databinding.ProductDetailBaseBinding
import app.model.product.Product
import app.model.product.ProductsResponse
import app.model.wallet.WalletEntry
import app.model.wallet.WalletResponse
import app.product.callbacks.ExpiryCheckTask
import app.product.callbacks.ProductsCallback
import app.product.callbacks.StatusCallback
import app.util.CryptoUtil
import app.util.PrefStore
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lanmedex.android.AppController
import com.lanmedex.android.R
import de.hdodenhof.circleimageview.CircleImageView
import java.math.BigInteger
import java.util.Timer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import androidx.appcompat.app.AppCompatActivity

class ProductActivity : AppCompatActivity() {

    /**
     * Companion fields are shared by every instance and outlive any one of them; each new instance
     * overwrites binding in onCreate, and reading any lateinit here before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var binding: ProductDetailBaseBinding
        /**
         * Read by showProductDetails and by the description, terms, confirm and claim actions, so
         * it must hold a value before any of them runs.
         */
        lateinit var product: Product
        /**
         * Assigned from the first entry of a successful wallet response in fetchWallet; the claim
         * action compares its balance with the product amount.
         */
        lateinit var wallet: WalletEntry
        /**
         * Fades from 90% to 30% opacity; the claim action sets its duration to 50 ms on each tap
         * before starting it on the tapped view.
         */
        val fadeAnimation = AlphaAnimation(0.9f, 0.3f)
        /**
         * One Timer, and so one background thread, for all instances; onDestroy cancels only its
         * own task, not this timer, so later instances keep scheduling on it.
         */
        var refreshTimer: Timer = Timer()
        /**
         * Last product response passed to showProductDetails.
         */
        lateinit var jsonResponse: ProductsResponse
    }

    /**
     * Set first thing in onCreate; the confirm action reads it through its activity reference to
     * log begin_checkout.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Built with this instance when the activity is constructed; a TimerTask can be scheduled only
     * once, so each activity instance needs its own task.
     */
    private val expiryCheckTask = ExpiryCheckTask(this)



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product)

        firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
        try {
            // DataBindingUtil inflates the layout again and returns the binding, which must be
            // stored before bindClickListeners and fetchWallet, since both read it.
            binding = DataBindingUtil.setContentView(this, R.layout.activity_product)
            val bundle = Bundle()
            // Logs the screen view with an empty parameter bundle.
            firebaseAnalytics.logEvent("screenView_product", bundle)
            bindClickListeners()
            // Offline, only a toast is shown: the loader is never made visible and the activity
            // stays open without data until a swipe refresh gets through.
            if (NetworkUtils.isOnline(applicationContext)) {
                fetchWallet()
            } else {
                Toast.makeText(
                        applicationContext,
                        "No Internet Connection :(",
                        Toast.LENGTH_LONG
                ).show()
            }
            try {
                // No initial delay, then once every 1000 ms. The task holds this activity, so
                // onDestroy cancels it.
                refreshTimer.scheduleAtFixedRate(expiryCheckTask, 0, 1000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            // An exception from binding, listener setup or a synchronous throw in fetchWallet,
            // such as a missing stored userId, is printed; the remaining steps, including the
            // timer scheduling, are skipped and onCreate returns normally.
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // TimerTask.cancel stops further runs of this instance's task; the shared refreshTimer
        // keeps running for other instances.
        expiryCheckTask.cancel()
    }

    /**
     * Shows the full-screen loader, then posts a wallet request built from stored user fields; the
     * product request is chained inside its success path, so product data is fetched only after a
     * wallet is known.
     */
    fun fetchWallet() {

        binding.rlLoader.visibility = View.VISIBLE
        val apiClient = RetrofitModule.retrofit.create(ApiService::class.java)
        val userParams = JsonObject()
        // userId is stored as a string and sent as a number: !! throws if it is missing, and
        // BigInteger throws NumberFormatException unless it is an integer string, so "1024" passes
        // and "12a" does not.
        userParams.addProperty(
                "userId",
                BigInteger(PrefStore.getString(applicationContext, "userId")!!)
        )
        userParams.addProperty("email", PrefStore.getString(applicationContext, "email"))
        userParams.addProperty(
                "username",
                PrefStore.getString(applicationContext, "username")
        )
        userParams.addProperty(
                "timezone",
                PrefStore.getString(applicationContext, "timezone")
        )
        userParams.add("deviceInfo", AppController.deviceParams)
        // The second argument is the bearer value built from the decrypted stored token; the third
        // is the encrypted API secret with every line break removed, giving a single-line string.
        val call = apiClient.getWallet(
                userParams,
                "bearer " + CryptoUtil.decrypt(PrefStore.getString(applicationContext, "token")),
                CryptoUtil.encrypt(AppController.apiSecret()).toString().replace("\n", "")
        )
        // Retrofit's asynchronous enqueue; on Android its callbacks run on the main thread by
        // default, which lets them touch views directly.
        call?.enqueue(object : Callback<WalletResponse> {
            override fun onResponse(
                    call: Call<WalletResponse>?,
                    response: Response<WalletResponse>?
            ) {
                // Only HTTP 200 counts; any other status, or a null response, goes to the else
                // branch, which hides the loader, shows an error toast and finishes the activity.
                if (response != null && response.code() == 200) {
                    // This local jsonResponse shadows the companion field; the wallet response is
                    // never stored there.
                    val jsonResponse = response.body() as WalletResponse
                    // A 200 response with success false is treated the same as a failed status.
                    if (jsonResponse.success) {
                        // Only the first wallet entry is kept; a null list throws at !! and an
                        // empty one throws at get(0), inside the callback.
                        wallet = jsonResponse.wallet?.get(0)!!
                        val apiClient =
                                RetrofitModule.retrofit.create(ApiService::class.java)
                        // The same user fields as the wallet request, rebuilt with the activity
                        // context, plus prId and deviceInfo.
                        val userParams = JsonObject()
                        userParams.addProperty(
                                "userId",
                                BigInteger(
                                        PrefStore.getString(
                                                this@ProductActivity.applicationContext,
                                                "userId"
                                        )!!
                                )
                        )
                        userParams.addProperty(
                                "email",
                                PrefStore.getString(
                                        this@ProductActivity.applicationContext,
                                        "email"
                                )
                        )
                        userParams.addProperty(
                                "username",
                                PrefStore.getString(
                                        this@ProductActivity.applicationContext,
                                        "username"
                                )
                        )
                        userParams.addProperty(
                                "timezone",
                                PrefStore.getString(
                                        this@ProductActivity.applicationContext,
                                        "timezone"
                                )
                        )
                        // The product id comes from AppController.selectedProduct, not from the
                        // shared product field.
                        userParams.addProperty("prId", AppController.selectedProduct?.productId)
                        userParams.add("deviceInfo", AppController.deviceParams)
                        val call = apiClient.getProduct(
                                userParams,
                                "bearer " + CryptoUtil.decrypt(
                                        PrefStore.getString(
                                                this@ProductActivity.applicationContext,
                                                "token"
                                        )
                                ),
                                CryptoUtil.encrypt(AppController.apiSecret()).toString().replace("\n", "")
                        )
                        // The product response goes to ProductsCallback with this activity; this
                        // path does not hide the loader.
                        call?.enqueue(ProductsCallback(this@ProductActivity))
                        runOnUiThread(EmptyRunnable)
                    } else {
                        hideLoading()
                        Toast.makeText(
                                applicationContext,
                                "Oops something went wrong",
                                Toast.LENGTH_LONG
                        ).show()
                        this@ProductActivity.finish()
                    }
                } else {
                    hideLoading()
                    Toast.makeText(
                            applicationContext,
                            "Oops something went wrong",
                            Toast.LENGTH_LONG
                    ).show()
                    this@ProductActivity.finish()
                }
            }

            // A network or conversion failure closes the screen, just as a non-200 status does.
            override fun onFailure(call: Call<WalletResponse>?, t: Throwable) {
                hideLoading()
                Toast.makeText(applicationContext, "Oops something went wrong", Toast.LENGTH_LONG)
                        .show()
                this@ProductActivity.finish()
            }
        })
    }

    /**
     * Must run after binding is set. The three popup cancel cards share the PopupCloseListener
     * singletons; every other control gets an ActionClickListener holding this activity.
     */
    fun bindClickListeners() {

        binding.rlDescription.setOnClickListener(ActionClickListener(0,this))
        binding.swipeRefresh.setOnRefreshListener(object :
                SwipeRefreshLayout.OnRefreshListener {
            // A refresh re-runs the whole wallet-then-product chain; the spinner is cleared
            // wherever that chain reaches hideLoading.
            override fun onRefresh() {
                if (NetworkUtils.isOnline(applicationContext)) {
                    fetchWallet()
                } else {
                    Toast.makeText(
                            applicationContext,
                            "No Internet Connection :(",
                            Toast.LENGTH_LONG
                    ).show()
                }
            }
        })
        binding.popupCancelCard.setOnClickListener(PopupCloseListener.closePopup)
        binding.couponCancelCard.setOnClickListener(PopupCloseListener.closeCoupon)
        binding.deliveryCancelCard.setOnClickListener(PopupCloseListener.closeDelivery)
        binding.popupConfirmCard.setOnClickListener(ActionClickListener(1,this))
        binding.backIcon.setOnClickListener(ActionClickListener(2,this))
        binding.rlTerms.setOnClickListener(ActionClickListener(3,this))
        binding.cvClaim.setOnClickListener(ActionClickListener(4,this))
    }

    /**
     * Stores the response, then updates views inside runOnUiThread. Called on the main thread the
     * block runs at once and its exceptions reach the outer catch; from another thread it is
     * posted and they do not. The product shown comes from the shared product field, not from
     * jsonResponse.
     */
    fun showProductDetails(jsonResponse: ProductsResponse) {
        try {
            // Qualified because the parameter shadows the companion field of the same name.
            ProductActivity.jsonResponse = jsonResponse
            runOnUiThread {
                hideLoading()
                // Appends the first photo name to the image path; get(0) throws on an empty photo
                // list.
                Glide.with(applicationContext)
                        .load("https://app.example/api/v9/images/" + product.details?.productPhotos?.get(0))
                        .into(binding.productImage)
                binding.productNameLabel.text = product.brand
                binding.shortDescriptLabel.text = product.name
                binding.amountLabel.text = "" + product.amount

                // Stock decides first: remaining 0 gives a disabled orange Coming soon card, while
                // remaining 3 gives an enabled green Claim Now card. A null remaining throws at
                // !!.
                if (product.remaining!! <= 0) {
                    binding.tvClaim.text = "Coming soon"
                    binding.cvClaim.setCardBackgroundColor(
                            ContextCompat.getColor(applicationContext, R.color.material_orange_600_F4511E)
                    )
                    binding.cvClaim.isEnabled = false
                } else if (product.sale!! || product.remaining!! > 0) {
                    binding.tvClaim.text = "Claim Now"
                    binding.cvClaim.setCardBackgroundColor(
                            ContextCompat.getColor(applicationContext, R.color.material_green_A700_00C853)
                    )
                    binding.cvClaim.isEnabled = true
                }

                // The description is parsed as HTML and LinkMovementMethod makes its links
                // tappable; the styling below selects the description tab exactly as
                // ActionClickListener action 0 does, so the two must change together.
                binding.tvInfo.text = Html.fromHtml(product.description)
                binding.tvInfo.movementMethod = LinkMovementMethod.getInstance()



                binding.rlDescription.background = ContextCompat.getDrawable(applicationContext, R.drawable.filled_blue_box_curved)
                binding.rlTerms.background = ContextCompat.getDrawable(applicationContext, R.drawable.border_hollow_blue)

                binding.descriptionLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
                binding.termsLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.prussian_blue))
                try {
                    // A null purchasers list throws here. The inner catch absorbs it and leaves the
                    // purchasers section unchanged.
                    if (jsonResponse.purchasers?.size!! > 0) {
                        // Existing rows are cleared first, so a refresh replaces the list instead
                        // of appending to it.
                        binding.purchasersLayout.removeAllViews()
                        binding.recentPurchasersCard.visibility = View.VISIBLE
                        for (p in jsonResponse.purchasers!!) {
                            val inflater = this@ProductActivity.layoutInflater
                            // With attachToRoot false the parent supplies the layout params, and
                            // the row is attached by the explicit addView below.
                            val view = inflater.inflate(
                                    R.layout.single_purchasers_view,
                                    binding.purchasersLayout,
                                    false
                            )
                            val tvUsername = view.findViewById<TextView>(R.id.tvUsername)!!
                            val ivProfilePic =
                                    view.findViewById<CircleImageView>(R.id.ivProfilePic)!!
                            tvUsername.text = "@" + p.purchaser?.username
                            // dontAnimate loads the picture into the circular image view without a
                            // transition.
                            Glide.with(applicationContext)
                                    .load(p.purchaser?.profilePicture)
                                    .dontAnimate()
                                    .into(ivProfilePic)
                            binding.purchasersLayout.addView(view)
                        }
                    } else {
                        // An empty purchaser list hides the card.
                        binding.recentPurchasersCard.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Runs right after runOnUiThread, so when the block was posted this may log before the
            // views update. Prefixing "" turns each value, null included, into a string.
            val bundle = Bundle()
            bundle.putString("item_brand", "" + product.brand)
            bundle.putString("item_name", "" + product.name)
            bundle.putString("item_category", "" + product.type)
            firebaseAnalytics.logEvent("view_item", bundle)
        } catch (e: Exception) {
            // Any exception caught here closes the screen after an error toast.
            e.printStackTrace()
            Toast.makeText(applicationContext, "Oops something went wrong", Toast.LENGTH_LONG)
                    .show()
            finish()
        }
    }

    /**
     * Stops the swipe spinner and hides the loader; it touches views, so callers must be on the
     * main thread, as the Retrofit callbacks and the runOnUiThread block are.
     */
    fun hideLoading() {
        binding.swipeRefresh.isRefreshing = false
        binding.rlLoader.visibility = View.GONE
    }


    object EmptyRunnable : Runnable {
        override fun run() {
        }
    }

    /**
     * Hides only the loader, not the swipe spinner, and can be called from any thread because it
     * posts to the main thread.
     */
    fun hideClaimProgress() {
        try {
            runOnUiThread(HideLoaderRunnable)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Holds no activity reference; it acts on the binding stored in the companion object.
     */
    private object HideLoaderRunnable : Runnable {
        override fun run() {
            binding.rlLoader.visibility = View.GONE
        }
    }

    /**
     * Holds no activity reference either; actions 0, 1 and 2 close the confirmation, coupon and
     * delivery popups on the shared binding.
     */
    private class PopupCloseListener(private val action: Int):View.OnClickListener{
        override fun onClick(v: View?) {
            when(action){
                0->{
                    // A parent still draws a child that has an animation set even when that child
                    // is not visible, so the bounce animation is cleared before hiding.
                    ProductActivity.binding.rlPopup.clearAnimation()
                    ProductActivity.binding.rlPopup.visibility = View.GONE
                }
                1->{
                    ProductActivity.binding.rlPopupCoupon.clearAnimation()
                    ProductActivity.binding.rlPopupCoupon.visibility = View.GONE
                }
                2->{
                    ProductActivity.binding.rlPopupDelivery.clearAnimation()
                    ProductActivity.binding.rlPopupDelivery.visibility = View.GONE
                }
            }
        }

        companion object {

            /**
             * One shared instance per action code, reused by every activity instance.
             */
            val closePopup = PopupCloseListener(0)
            val closeCoupon = PopupCloseListener(1)
            val closeDelivery = PopupCloseListener(2)
        }
    }

    // 0: description tab, 1: confirm purchase, 2: close screen, 3: terms tab, 4: claim
    private class ActionClickListener(private val action: Int,private val activity: ProductActivity): View.OnClickListener {

        /**
         * Acts on the companion's binding, product and wallet; the activity reference supplies the
         * context, analytics and finish.
         */
        override fun onClick(v: View?) {
            when(action){
                0->{
                    binding.tvInfo.text = Html.fromHtml(product.description)
                    binding.tvInfo.movementMethod = LinkMovementMethod.getInstance()
                    binding.rlDescription.background = ContextCompat.getDrawable(
                            activity.applicationContext,
                            R.drawable.filled_blue_box_curved
                    )
                    binding.rlTerms.background = ContextCompat.getDrawable(
                            activity.applicationContext,
                            R.drawable.border_hollow_blue
                    )
                    binding.descriptionLabel.setTextColor(
                            ContextCompat.getColor(activity.applicationContext, R.color.white)
                    )
                    binding.termsLabel.setTextColor(
                            ContextCompat.getColor(activity.applicationContext, R.color.prussian_blue)
                    )
                }
                1->{
                    // Confirm closes the popup opened by action 4 and starts the purchase; this
                    // branch shows the loader and never hides it again.
                    binding.rlPopup.clearAnimation()
                    binding.rlPopup.visibility = View.GONE
                    val bundle = Bundle()
                    this.activity.firebaseAnalytics.logEvent("begin_checkout", bundle)
                    binding.rlLoader.visibility = View.VISIBLE
                    val apiClient =
                            RetrofitModule.retrofit.create(ApiService::class.java)
                    val userParams = JsonObject()
                    // !! throws on a missing userId or walletId, and BigInteger throws on one that
                    // is not an integer string.
                    userParams.addProperty(
                            "userId",
                            BigInteger(
                                    PrefStore.getString(
                                            activity.applicationContext,
                                            "userId"
                                    )!!
                            )
                    )
                    userParams.addProperty(
                            "username",
                            PrefStore.getString(
                                    activity.applicationContext,
                                    "username"
                            )
                    )
                    userParams.addProperty(
                            "firstName",
                            PrefStore.getString(
                                    activity.applicationContext,
                                    "fistName"
                            )
                    )
                    userParams.addProperty(
                            "lastName",
                            PrefStore.getString(
                                    activity.applicationContext,
                                    "lastName"
                            )
                    )
                    userParams.addProperty(
                            "email",
                            PrefStore.getString(
                                    activity.applicationContext,
                                    "email"
                            )
                    )
                    userParams.addProperty(
                            "profilePic",
                            PrefStore.getString(
                                    activity.applicationContext,
                                    "profilePic"
                            )
                    )
                    userParams.addProperty(
                            "walletId",
                            BigInteger(
                                    PrefStore.getString(
                                            activity.applicationContext,
                                            "walletId"
                                    )!!
                            )
                    )
                    // prId and amount come from the shared product field, and Gson also serializes
                    // the whole product into the product member.
                    userParams.addProperty("prId", product.productId)
                    userParams.addProperty("amount", product.amount)
                    userParams.add("product", Gson().toJsonTree(product))
                    userParams.addProperty(
                            "timezone",
                            PrefStore.getString(
                                    activity.applicationContext,
                                    "timezone"
                            )
                    )
                    userParams.add("deviceInfo", AppController.deviceParams)
                    val call = apiClient.addPurchase(
                            userParams,
                            "bearer " + CryptoUtil.decrypt(
                                    PrefStore.getString(
                                            activity.applicationContext,
                                            "token"
                                    )
                            ),
                            CryptoUtil.encrypt(AppController.apiSecret()).toString().replace("\n", "")
                    )
                    call?.enqueue(StatusCallback(activity))
                }
                2->{
                    // Back closes the screen; onDestroy then cancels this instance's timer task.
                    activity.finish()
                }
                3->{
                    // Terms tab: the inverse of action 0's styling, with the terms HTML shown in
                    // the same text view.
                    binding.rlDescription.background = ContextCompat.getDrawable(
                            activity.applicationContext,
                            R.drawable.border_hollow_blue
                    )
                    binding.rlTerms.background = ContextCompat.getDrawable(
                            activity.applicationContext,
                            R.drawable.filled_blue_box_curved
                    )
                    binding.termsLabel.setTextColor(
                            ContextCompat.getColor(activity.applicationContext, R.color.white)
                    )
                    binding.descriptionLabel.setTextColor(
                            ContextCompat.getColor(activity.applicationContext, R.color.prussian_blue)
                    )
                    binding.tvInfo.text = Html.fromHtml(product.terms)
                    ProductActivity.binding.tvInfo.movementMethod = LinkMovementMethod.getInstance()
                }
                4->{
                    // Set on each tap because fadeAnimation is shared by every instance.
                    fadeAnimation.duration = 50
                    v!!.startAnimation(fadeAnimation)
                    if (NetworkUtils.isOnline(activity.applicationContext)) {
                        // For amount 500, a balance converting to 500 opens the popup and one
                        // converting to 499 shows the insufficient-balance toast. !! throws on a
                        // null amount or balance, and reading wallet before fetchWallet has
                        // assigned it throws.
                        if (product.amount!! <= wallet.balance?.toInt()!!) {
                            val animation =
                                    AnimationUtils.loadAnimation(
                                            activity.applicationContext,
                                            R.anim.bounce_interpolator
                                    )
                            animation.duration = 500
                            // Bounces the confirmation popup in over 500 ms; its confirm card runs
                            // action 1 and its cancel card PopupCloseListener action 0.
                            binding.rlPopup.startAnimation(animation)
                            binding.rlPopup.visibility = View.VISIBLE
                        } else {
                            Toast.makeText(
                                    activity.applicationContext,
                                    "You don't have sufficient balance",
                                    Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                                activity.applicationContext,
                                "No internet connection :(",
                                Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }


    }

}
