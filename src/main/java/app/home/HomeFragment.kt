package app.home

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.room.Room
import app.api.NetworkUtils
import app.api.ApiService
import app.api.ApiService.RetrofitModule
import app.databinding.ProfileBaseBinding
import app.model.dashboard.DashboardResponse as ProfileResponse
import api.spin.SpinResponse as HomeResponse
import app.util.CryptoUtil
import app.util.PrefStore as SharedPrefs
import app.offline.OfflineResponse
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.bumptech.glide.Glide
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lanmedex.android.Activities.Invite.AddInviteActivity
import com.lanmedex.android.Activities.Invite.InviteActivity
import com.lanmedex.android.Activities.Login.LoginActivity
import com.lanmedex.android.Activities.Lucky.WeeklyLuckyActivity
import com.lanmedex.android.Activities.Question.QuestionActivity
import com.lanmedex.android.AppController
import com.lanmedex.android.Modules.Database.AppDatabase
import com.lanmedex.android.R
import java.lang.Integer.parseInt
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Objects
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class HomeFragment : Fragment() {

    /**
     * Key under which onCreate looks up the fragment's first argument string.
     */
    val arg1Key = "param1"
    val arg2Key = "param2"

    /**
     * Set in onCreateView before sendScreenView and before any listener or ad callback logs an
     * event; as a lateinit it throws if read earlier.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Closes one of three popups by stopping its bounce animation and hiding it. The constructor
     * is private, so the only instances are the three in the companion, shared by every fragment;
     * they reach the views through the companion binding, so they act on whichever layout was
     * inflated last.
     */
    private class PopupCloseListener private constructor(private val action: Int) : View.OnClickListener {
        override fun onClick(view: View) {
            when (action) {
                // Action 0 closes the daily-limit popup; this branch catches exceptions, for
                // example from binding not yet being assigned.
                0 -> try {
                    binding.rlPopupQueLimit.clearAnimation()
                    binding.rlPopupQueLimit.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                1 -> {
                    binding.rlPopup.clearAnimation()
                    binding.rlPopup.visibility = View.GONE
                }

                2 -> {
                    binding.rlPopupRate.clearAnimation()
                    binding.rlPopupRate.visibility = View.GONE
                }
            }
        }

        /**
         * The codes match the when branches above: 0 is the limit popup, 1 the rules popup and 2
         * the rate popup. setupListeners binds each one to its cancel card.
         */
        companion object {
            val closeQuestionLimit = PopupCloseListener(0)
            val closePopup = PopupCloseListener(1)
            val closeRatePopup = PopupCloseListener(2)
        }
    }

    /**
     * Handles the home screen's tappable cards by code; setupListeners creates one instance per
     * view, with codes 0 to 5. The fragment passed in supplies activity, analytics and navigation,
     * while popup views and the cached home response come from the companion.
     */
    private inner class PopupActionListener(private val action: Int, private val fragment: HomeFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            when (action) {
                0 -> {
                    val goWeekly = Intent(fragment.activity, WeeklyLuckyActivity::class.java)
                    fragment.startActivity(goWeekly)
                }

                // Code 1 decides which popup the question card opens. homeResponse is the
                // companion copy set by handleHomeResponse; before the first successful fetch it
                // is unassigned, reading it throws, and the catch shows the generic error toast.
                // Example: 25 recorded attempts exceed 24, so the limit popup appears; 10 attempts
                // show the rules popup instead.
                1 -> try {
                    if (homeResponse.attempts!!.size > 24) {
                        val animation = AnimationUtils.loadAnimation(fragment.activity, R.anim.bounce_interpolator)
                        animation.duration = 500
                        binding.rlPopupQueLimit.startAnimation(animation)
                        binding.rlPopupQueLimit.visibility = View.VISIBLE
                        binding.queLimitLabel.text = "Daily questions limit reached.\nPlay it again tomorrow."
                    } else {
                        val animation = AnimationUtils.loadAnimation(fragment.activity, R.anim.bounce_interpolator)
                        animation.duration = 500
                        binding.rlPopup.startAnimation(animation)
                        binding.rlPopup.visibility = View.VISIBLE
                        binding.popupLabel.text = "Get 1 star for correct answer\nSolve question in given time\nUse 50-50 option for any 5 questions\n"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(fragment.activity!!.applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
                }

                // Code 2 is the rules popup's confirm card. With more than 25 attempts it stops
                // with a toast. When an interstitial is ready it is shown, and the question screen
                // opens only from onInterstitialDismissed; otherwise the popup is hidden and the
                // question screen starts at once. Offline, only a toast appears.
                2 -> try {
                    binding.rlPopup.clearAnimation()
                    if (NetworkUtils.isOnline(fragment.activity!!.applicationContext)) {
                        if (homeResponse.attempts!!.size > 25) {
                            Toast.makeText(fragment.activity!!.applicationContext, "Questions limit reached, Play Tomorrow. :)", Toast.LENGTH_LONG).show()
                            return
                        }
                        if (interstitialAd.isAdLoaded) {
                            interstitialAd.show()
                        } else {
                            binding.rlPopup.visibility = View.GONE
                            val question = Intent(fragment.activity, QuestionActivity::class.java)
                            fragment.startActivity(question)
                        }
                    } else {
                        Toast.makeText(fragment.activity!!.applicationContext, "No Internet Connection :(", Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Code 3 logs the rate event and opens the store listing for this package. It
                // tries the market: scheme first and, if no app handles it, the web URL. The popup
                // is hidden only after a start succeeds, so if both starts fail the outer catch
                // leaves it visible.
                3 -> try {
                    binding.rlPopupRate.clearAnimation()
                    val bundle = Bundle()
                    fragment.firebaseAnalytics.logEvent("rate_popup", bundle)
                    val appName = fragment.requireActivity().applicationContext.packageName
                    try {
                        val i = Intent(
                            "android.intent.action.VIEW",
                            android.net.Uri.parse("market://details?id=$appName")
                        )
                        fragment.startActivity(i)
                        binding.rlPopupRate.visibility = View.GONE
                    } catch (ex: android.content.ActivityNotFoundException) {
                        fragment.startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                android.net.Uri.parse("https://play.google.com/store/apps/details?id=$appName")
                            )
                        )
                        binding.rlPopupRate.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Codes 4 and 5 only start InviteActivity and AddInviteActivity; code 5 also
                // catches a failed start.
                4 -> {
                    val goToInvite = Intent(fragment.activity, InviteActivity::class.java)
                    fragment.startActivity(goToInvite)
                }

                5 -> try {
                    val addInvite = Intent(fragment.activity, AddInviteActivity::class.java)
                    fragment.startActivity(addInvite)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The argument values are read only when a bundle is present; the safe call skips a missing
     * one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(arg1Key)
            it.getString(arg2Key)
        }
    }

    /**
     * Creates a fresh banner on every call and stores it in the companion adView, which
     * onHiddenChanged reloads and onDestroyView destroys. It must run after binding is inflated,
     * because the banner is added to that layout's ad container.
     */
    private fun loadBannerAd() {
        // Banner Ad
        adView = AdView(activity, getString(R.string.fbAds_bannerHome), AdSize.BANNER_HEIGHT_50)
        // Find the Ad Container
        binding.adContainer.addView(adView)

        // Request an ad
        adView.loadAd()
    }

    /**
     * Order matters here. binding must be inflated first because every helper and listener reads
     * the companion binding. firebaseAnalytics must be set before sendScreenView. The ad SDK is
     * initialised before the banner and interstitial are created. All setup steps share one try,
     * so an exception in any step skips the rest, yet the root view is still returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity().applicationContext)
        try {
            AudienceNetworkAds.initialize(requireActivity().applicationContext)
            loadBannerAd()
            loadInterstitialAd()

            //Listeners
            setupListeners()
            sendScreenView()
            checkReferrer()
            binding.inviteTextLabel.text = "Invite your friends to Trivora \nand get 1 star for each invite"
            AnimationUtils.loadAnimation(requireActivity().applicationContext, R.anim.bounce_interpolator)

            try {
                // AsyncTask.execute runs the task, which gets this fragment, on AsyncTask's
                // default background executor, so inflation is not blocked.
                AsyncTask.execute(WalletLoadTask(this))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The first home fetch happens here only when online; offline, the counter and wallet
            // keep their layout defaults until a swipe refresh succeeds.
            if (NetworkUtils.isOnline(requireActivity().applicationContext)) {
                fetchHome()
            } else {
                Toast.makeText(requireActivity().applicationContext, "No Internet Connection :(", Toast.LENGTH_LONG).show()
            }

            // Picture and username are read straight from the prefs file. Missing values default
            // to empty strings, so the username then shows as a bare @.
            Glide.with(requireActivity().applicationContext).load(requireActivity().applicationContext.getSharedPreferences("Quiz_Store", Context.MODE_PRIVATE)
                    .getString("profilePic", "")).dontAnimate().placeholder(R.drawable.default_user_white).into(binding.profileImage)
            binding.tvUsername.text = "@" + requireActivity().applicationContext.getSharedPreferences("Quiz_Store", Context.MODE_PRIVATE).getString("username", "")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return binding.root
    }

    /**
     * On hide, the rules popup is dismissed so it is not still open when the fragment reappears.
     * On show, the interstitial reload is skipped only when an ad is both loaded and still valid;
     * the banner reloads every time. Both ads are the companion instances created in onCreateView.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            binding.rlPopup.clearAnimation()
            binding.rlPopup.visibility = View.GONE
        } else {
            if (!(interstitialAd.isAdLoaded && !interstitialAd.isAdInvalidated)) {
                interstitialAd.loadAd()
            }
            adView.loadAd()
        }
    }

    /**
     * Acts only while AppController.adsEnabled is true. Online, it may show the rate popup, clears
     * the flag so later resumes skip this block, and refetches home. Offline, the flag stays set,
     * so the next resume tries again after the toast.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (AppController.adsEnabled) {
                if (NetworkUtils.isOnline(activity?.applicationContext!!)) {
                    scheduleRatePopup()
                    AppController.adsEnabled = false
                    fetchHome()
                    return
                }
                Toast.makeText(activity!!.applicationContext, "No Internet Connection :(", Toast.LENGTH_LONG).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Splits the month into the day windows 1–8, 9–16, 17–23 and 24–31. It shows the popup at most
     * once in each of the first three windows, storing in rateDate the first day of the next
     * window allowed to show it. An unstored rateDate defaults to today, so the first check in
     * windows one to three shows it. Example: day 5 with rateDate 1 shows it and stores 9; day 6
     * sees 9 outside 1..8 and skips; day 10 shows it and stores 17.
     */
    private fun scheduleRatePopup() {
        try {
            val cal = Calendar.getInstance()
            val date = cal.time
            // The "dd" pattern yields two-digit days such as "05", which parseInt reads as 5.
            val df = SimpleDateFormat("dd")
            val dt = parseInt(df.format(date))

            val rateDate = activity?.applicationContext!!.getSharedPreferences("Quiz_Store", Context.MODE_PRIVATE).getInt("rateDate", dt)
            if (parseInt(df.format(date)) in 1..8) {
                if (rateDate!! in 1..8) {
                    SharedPrefs.putInt(activity!!.applicationContext, "rateDate", 9)
                    showRatePopup()
                }
            }
            if (parseInt(df.format(date)) in 9..16) {
                if (rateDate!! in 9..16) {
                    SharedPrefs.putInt(activity!!.applicationContext, "rateDate", 17)
                    showRatePopup()
                }
            }
            // The third window stores 1 rather than 24, so after it no popup appears until next
            // month's first window.
            if (parseInt(df.format(date)) in 17..23) {
                if (rateDate!! in 17..23) {
                    SharedPrefs.putInt(activity!!.applicationContext, "rateDate", 1)
                    showRatePopup()
                }
            }
            // The last window never shows the popup; it only resets rateDate to 1. Example: a user
            // absent on days 17 to 23 still has 17 stored; day 25 resets it to 1, so day 3 of the
            // next month matches 1..8 and shows the prompt.
            if (parseInt(df.format(date)) in 24..31) {
                SharedPrefs.putInt(activity!!.applicationContext, "rateDate", 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //Show popup that takes user to playstore for rating

    private fun showRatePopup() {
        // Uses the same 500 ms bounce as the other popups; this popup's confirm and cancel cards
        // are wired in setupListeners.
        try {
            val animation = AnimationUtils.loadAnimation(activity, R.anim.bounce_interpolator)
            animation.duration = 500
            binding.rlPopupRate.startAnimation(animation)
            binding.rlPopupRate.visibility = View.VISIBLE
            binding.rateLabel.text = "Please take a moment to rate us on Play Store"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Skipped once the stored referrer pref contains "complete". Otherwise it connects to the
     * install referrer service. On OK, the raw referrer string is saved under key_referrerCode
     * and, if non-empty, posted as an invite code with amount 1 and the user's stored profile. The
     * connection is ended for every response code.
     */
    private fun checkReferrer() {
        try {
            val pref = activity!!.applicationContext.getSharedPreferences("Quiz_Store", Context.MODE_PRIVATE)
            if (!pref.getString("referrer", "")!!.contains("complete")) {

                referrerClient = InstallReferrerClient.newBuilder(activity).build()

                referrerClient.startConnection(object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        when (responseCode) {
                            InstallReferrerClient.InstallReferrerResponse.OK -> {
                                val response: ReferrerDetails = referrerClient.installReferrer
                                val referrerUrl: String = response.installReferrer
                                SharedPrefs.putString(activity!!.applicationContext, "key_referrerCode", referrerUrl)
                                if (referrerUrl.isNotEmpty()) {
                                    try {
                                        val retrofit: Retrofit = RetrofitModule.retrofit
                                        // build the request JSON object
                                        val request = JsonObject()
                                        // userId is stored as a string; BigInteger throws if it is
                                        // missing or not numeric, and the surrounding catch then
                                        // drops the whole claim request.
                                        request.addProperty("userId", BigInteger(SharedPrefs.getString(activity!!.applicationContext, "userId")!!))
                                        request.addProperty("username", SharedPrefs.getString(activity!!.applicationContext, "username"))
                                        request.addProperty("firstName", SharedPrefs.getString(activity!!.applicationContext, "fistName"))
                                        request.addProperty("lastName", SharedPrefs.getString(activity!!.applicationContext, "lastName"))
                                        request.addProperty("email", SharedPrefs.getString(activity!!.applicationContext, "email"))
                                        request.addProperty("profilePic", SharedPrefs.getString(activity!!.applicationContext, "profilePic"))
                                        request.addProperty("timezone", SharedPrefs.getString(activity!!.applicationContext, "timezone"))
                                        request.addProperty("inviteCode", referrerUrl)
                                        request.addProperty("amount", 1)
                                        request.addProperty("type", "invite")
                                        request.add("deviceInfo", AppController.deviceParams)
                                        //fire the request
                                        val call = retrofit.create(ApiService::class.java).addInvite(request, "bearer " + CryptoUtil.decrypt(SharedPrefs.getString(activity!!.applicationContext, "token")), CryptoUtil.encrypt(AppController.apiSecret()).toString().replace("\n", ""))
                                        // enqueue sends the call asynchronously; ClaimCallback
                                        // receives this fragment to handle the reply.
                                        call?.enqueue(ClaimCallback(this@HomeFragment))
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                }
                                // Ended once the details are read, whether or not a claim was
                                // sent.
                                referrerClient.endConnection()
                            }
                            else -> referrerClient.endConnection()
                        }
                    }

                    override fun onInstallReferrerServiceDisconnected() {
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the refresh spinner, then posts the stored user fields and device info. The decrypted
     * token goes as a bearer value, and the encrypted API secret has its line breaks stripped.
     * Every outcome hides the spinner: success hands the body to handleHomeResponse, while non-200
     * codes, a null body (the cast throws) and network failures show the generic toast.
     */
    private fun fetchHome() {
        binding.swipeRefresh.isRefreshing = true
        val retrofit: Retrofit = RetrofitModule.retrofit
        // build the request JSON object
        val request = JsonObject()
        request.addProperty("userId", BigInteger(SharedPrefs.getString(requireActivity().applicationContext, "userId")!!))
        request.addProperty("email", SharedPrefs.getString(requireActivity().applicationContext, "email"))
        request.addProperty("username", SharedPrefs.getString(requireActivity().applicationContext, "username"))
        request.addProperty("timezone", SharedPrefs.getString(requireActivity().applicationContext, "timezone"))
        request.add("deviceInfo", AppController.deviceParams)
        //fire the request
        val call = retrofit.create(ApiService::class.java).getTodayHome(request, "bearer " + CryptoUtil.decrypt(SharedPrefs.getString(requireActivity().applicationContext, "token")), CryptoUtil.encrypt(AppController.apiSecret()).toString().replace("\n", ""))

        call?.enqueue(object : Callback<HomeResponse?> {
            override fun onResponse(call: Call<HomeResponse?>, response: Response<HomeResponse?>) {
                try {
                    if (response.code() == 200) {
                        val homeResponse = response.body() as HomeResponse
                        // Update UI
                        handleHomeResponse(homeResponse)
                        hideRefreshing()
                    } else {
                        hideRefreshing()
                        Toast.makeText(activity, "Oops something went wrong", Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(activity, "Oops something went wrong", Toast.LENGTH_LONG).show()
                    hideRefreshing()
                }
            }

            override fun onFailure(call: Call<HomeResponse?>, t: Throwable) {
                hideRefreshing()
                Toast.makeText(activity, "Oops something went wrong", Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Same request shape as fetchHome, but without deviceInfo and without a spinner. Only a 200
     * with success set reaches handleProfileResponse; every other result, including a network
     * failure, is dropped silently.
     */
    private fun fetchUserProfile() {
        val retrofit: Retrofit = RetrofitModule.retrofit
        // build the request JSON object
        val request = JsonObject()
        request.addProperty("userId", BigInteger(SharedPrefs.getString(requireActivity().applicationContext, "userId")!!))
        request.addProperty("email", SharedPrefs.getString(requireActivity().applicationContext, "email"))
        request.addProperty("username", SharedPrefs.getString(requireActivity().applicationContext, "username"))
        request.addProperty("timezone", SharedPrefs.getString(requireActivity().applicationContext, "timezone"))
        //fire the request
        val call = retrofit.create(ApiService::class.java).getProfile(request, "bearer " + CryptoUtil.decrypt(SharedPrefs.getString(requireActivity().applicationContext, "token")), CryptoUtil.encrypt(AppController.apiSecret()).toString().replace("\n", ""))
        call?.enqueue(object : Callback<ProfileResponse?> {
            override fun onResponse(call: Call<ProfileResponse?>, response: Response<ProfileResponse?>) {
                try {
                    if (response.code() == 200) {
                        val profileResponse = response.body() as ProfileResponse
                        if (profileResponse.success) {
                            handleProfileResponse(profileResponse)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ProfileResponse?>, t: Throwable) {}
        })
    }

    /**
     * Caches the first profile in AppController.profile; a null or empty list throws, and the
     * catch skips the status check. The check runs on a background thread because it may open the
     * Room database. Any status other than "active" wipes the offline store and all prefs, logs
     * account_suspend and toasts on the UI thread. It then restarts at login with the task
     * cleared, so the back stack cannot return here.
     */
    private fun handleProfileResponse(response: ProfileResponse) {
        try {
            AppController.profile = response.profiles?.get(0)!!
            activity!!.runOnUiThread {
                AsyncTask.execute {
                    // Check user status
                    // When status is different update local data base and logout user
                    // Also send firebase event

                    if (response.profiles?.get(0)?.status!! != "active") {
                        val context = activity!!.applicationContext
                        // Lazy creation of the shared database with a double check: the second
                        // null test inside the lock stops two threads from both building an
                        // instance. The same block appears in handleHomeResponse and
                        // UiUpdateRunnable.
                        if (AppDatabase.instance == null) {
                            synchronized(AppDatabase::class) {
                                if (AppDatabase.instance == null) AppDatabase.instance = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "myDB").build()
                            }
                        }
                        val db = AppDatabase.instance
                        db?.offlineStore()?.clear()
                        SharedPrefs.clear(activity!!.applicationContext)
                        val bundle = Bundle()
                        firebaseAnalytics.logEvent("account_suspend", bundle)
                        activity!!.runOnUiThread { Toast.makeText(activity, "Account has been suspended", Toast.LENGTH_LONG).show() }
                        val goToSignIn = Intent(activity, LoginActivity::class.java)
                        goToSignIn.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(goToSignIn)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wires pull-to-refresh and every card. Cards that open a popup or navigate get
     * PopupActionListener codes 0 to 5; cancel cards get the shared PopupCloseListener instances.
     * An offline refresh stops the spinner at once, because no request will do it.
     */
    private fun setupListeners() {
        binding.swipeRefresh.setOnRefreshListener {
            if (NetworkUtils.isOnline(requireActivity().applicationContext)) {
                fetchHome()
            } else {
                hideRefreshing()
                Toast.makeText(requireActivity().applicationContext, "No Internet Connection :(", Toast.LENGTH_LONG).show()
            }
        }
        // Popup listeners
        binding.questionCard.setOnClickListener(PopupActionListener(1, this))
        binding.popupQueConfirmCard.setOnClickListener(PopupCloseListener.closeQuestionLimit)
        binding.popupConfirmCard.setOnClickListener(PopupActionListener(2, this))
        binding.popupCancelCard.setOnClickListener(PopupCloseListener.closePopup)
        binding.popupConfirmRateCard.setOnClickListener(PopupActionListener(3, this))
        binding.popupCancelRateCard.setOnClickListener(PopupCloseListener.closeRatePopup)
        binding.inviteLabel.setOnClickListener(PopupActionListener(4, this))
        binding.invitedLabel.setOnClickListener(PopupActionListener(5, this))
        binding.seeLuckyLabel.setOnClickListener(PopupActionListener(0, this))
    }

    /**
     * activity is null once the fragment is detached; the resulting exception is caught, so a late
     * reply leaves the spinner alone instead of crashing.
     */
    private fun hideRefreshing() {
        try {
            activity!!.runOnUiThread(RefreshStopRunnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A single shared runnable that reads the companion binding at run time, so it stops the
     * spinner on the most recently inflated layout.
     */
    object RefreshStopRunnable : Runnable {
        override fun run() {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * TAG serves as the screen class name; the event carries an empty bundle.
     */
    private fun sendScreenView() {
        try {
            firebaseAnalytics.setCurrentScreen(requireActivity(), "ScreenView_Home", TAG)
            val bundle = Bundle()
            firebaseAnalytics.logEvent("screenView_home", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On status true, the response is cached in the companion for the popup limits, the UI update
     * is posted and walletId is saved. A missing wallet throws, which skips the rewards check, the
     * database write and the profile fetch. A null rewards list throws at requireNonNull and skips
     * the last two. Only after both checks is the response written to the offline store on a
     * background thread.
     */
    private fun handleHomeResponse(response: HomeResponse) {
        try {
            if (response.status) {
                homeResponse = response
                // set data to UI
                activity!!.runOnUiThread(UiUpdateRunnable(0, this, response))
                // Save walletId to shared preference
                SharedPrefs.putString(activity!!.applicationContext, "walletId", response.wallet?.get(0)?.walletId
                        ?: throw NullPointerException())

                // The rewards list has to be present
                Objects.requireNonNull(response.rewards)

                // Update data base
                AsyncTask.execute(UiUpdateRunnable(1, this, response))
            } else {
                // A null or empty error gives no toast. Any non-empty error toasts; one starting
                // with "Access" also wipes local data in the background, logs access_denied and
                // returns to login with a cleared task.
                if (!response.error.isNullOrEmpty()) {
                    try {
                        if (response.error!!.startsWith("Access")) {
                            AsyncTask.execute {
                                val context = activity!!.applicationContext
                                if (AppDatabase.instance == null) {
                                    synchronized(AppDatabase::class) {
                                        if (AppDatabase.instance == null) AppDatabase.instance = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "myDB").build()
                                    }
                                }
                                val db = AppDatabase.instance
                                db?.offlineStore()?.clear()
                                SharedPrefs.clear(activity!!.applicationContext)
                                firebaseAnalytics.logEvent("access_denied", Bundle())
                                val goToSignIn = Intent(activity, LoginActivity::class.java)
                                goToSignIn.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                startActivity(goToSignIn)
                            }
                        }
                        Toast.makeText(activity, "Oops something went wrong", Toast.LENGTH_LONG).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Reached for both status values, so the account status is rechecked after every home
            // response that does not throw first.
            fetchUserProfile()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * These fields are static, so all instances share one binding, one set of ads and one cached
     * response, and the last created view wins. Each lateinit throws if read before its first
     * assignment; the try blocks around most callers catch this.
     */
    companion object {
        val TAG = HomeFragment::class.java.simpleName

        lateinit var interstitialAd: InterstitialAd

        lateinit var adView: AdView

        lateinit var homeResponse: HomeResponse
        private lateinit var referrerClient: InstallReferrerClient
        lateinit var binding: ProfileBaseBinding
    }

    /**
     * The interstitial lives in the companion and is reused. Its dismiss callback both preloads
     * the next ad and finishes the question flow that PopupActionListener code 2 started by
     * showing the ad.
     */
    private fun loadInterstitialAd() {
        // Instantiate an InterstitialAd object.
        interstitialAd = InterstitialAd(activity, getString(R.string.fbAds_interstitialOpenQuestion))

        // Set listeners for the Ad
        interstitialAd.setAdListener(object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                // Interstitial displayed callback

                val bundle = Bundle()
                firebaseAnalytics.logEvent("adInsterstitial_openQuestion", bundle)
            }

            // Reloads first so an ad can be ready for the next round, then hides the rules popup
            // and opens the question screen the user confirmed.
            override fun onInterstitialDismissed(ad: Ad) {
                // Interstitial dismissed callback
                interstitialAd.loadAd()
                binding.rlPopup.visibility = View.GONE
                val question = Intent(activity, QuestionActivity::class.java)
                startActivity(question)
            }

            override fun onError(ad: Ad, adError: AdError) {
                // Ad error callback
            }

            override fun onAdLoaded(ad: Ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            override fun onAdClicked(ad: Ad) {
                // Ad clicked callback
            }

            override fun onLoggingImpression(ad: Ad) {
                // Ad impression logged callback
            }
        })

        interstitialAd.loadAd()
    }

    /**
     * The destroy is wrapped in a try because adView is lateinit and stays unassigned if
     * onCreateView threw before loadBannerAd.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The banner goes with its view; onCreateView makes a new one.
        try { adView.destroy() } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Action 0 fills the views and must run on the UI thread. Any other action writes the response
     * to the offline store and must run off the UI thread because it uses Room. handleHomeResponse
     * posts one of each.
     */
    private class UiUpdateRunnable(private val action: Int, private val fragment: HomeFragment, private val response: HomeResponse) : Runnable {
        override fun run() {
            if (action == 0) {
                binding.tvWallet.text = "" + response.wallet?.get(0)?.balance
                // The limit is shown as a fixed 25; for example, 7 recorded attempts display as
                // "7/25".
                binding.tvQuestCount.text = "" + response.attempts?.size + "/25"
                binding.tvUsername.text = "@" + fragment.activity!!.applicationContext.getSharedPreferences("Quiz_Store", Context.MODE_PRIVATE).getString("username", "")
                // Stops the spinner; fetchHome also hides it after handleHomeResponse returns.
                fragment.hideRefreshing()

            } else {
                val context = fragment.activity!!.applicationContext
                if (AppDatabase.instance == null) {
                    synchronized(AppDatabase::class) {
                        if (AppDatabase.instance == null) AppDatabase.instance = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "myDB").build()
                    }
                }
                val db = AppDatabase.instance
                // Keeps a single row under the "home" key. On the first run count is 0, so a new
                // row is saved with a null id. Later runs see count 1 and update that row by the
                // id loaded into cached. A null db makes count null and every safe call a no-op.
                val count = db?.offlineStore()?.countOf("home")
                val cached = db?.offlineStore()?.load("home")
                val json = Gson().toJson(response)
                //home request needs a separate entry

                if (count == null || count != 0) {
                    db?.offlineStore()?.update(OfflineResponse(cached?.id, "home", json))
                } else {
                    db?.offlineStore()?.save(OfflineResponse(null, "home", json))
                }
            }
        }
    }
}
