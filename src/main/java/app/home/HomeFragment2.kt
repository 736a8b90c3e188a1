/*
 * Builds the profile tab's view and wires its clicks, then creates five Facebook rewarded ads,
 * five InMobi interstitials and a Vungle callback. It keeps them in companion fields so listener
 * and task classes reach them without a fragment reference. Each view creation shows the cached
 * profile first and, when online, asks for profile and dashboard. Profile replies are written to
 * the Room cache off the main thread and then shown from it. onCreateView must run before
 * refreshRewards, which reads the lateinit ad fields.
 */
package app.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.room.Room
import api.spin.SpinResponse
import app.api.ApiService
import app.api.NetworkUtils
import app.databinding.ProfileLayoutBinding
import app.model.check.CheckResult
import app.model.dashboard.DashboardResponse
import app.offline.OfflineResponse
import app.util.CryptoUtil
import app.util.PrefStore
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.RewardedVideoAd
import com.facebook.ads.RewardedVideoAdListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.inmobi.ads.InMobiInterstitial
import com.lanmedex.android.AppController
import com.lanmedex.android.Modules.Database.AppDatabase
import com.lanmedex.android.R
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.Vungle
import com.vungle.warren.error.VungleException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.MenuClickListener
import java.math.BigInteger
import java.util.Timer

/**
 * MainActivity's profile tab (fragment_profile): the stats (getProfile, cached as "profile" and
 * shown by ProfileLoader), today's reward stars (getTodayHome → HomeUiRefresher, cooldown by
 * RewardTimerTask), a star by rewarded ad (MenuClickListener 3 → addReward) and the menu.
 */
class HomeFragment2 : Fragment() {
    lateinit var binding: ProfileLayoutBinding
    lateinit var analytics: FirebaseAnalytics
    /**
     * Belongs to the fragment instance, so only its first successful dashboard reply schedules
     * RewardTimerTask; later refreshes reuse the running schedule.
     */
    private var timerStarted = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        val context = requireActivity().applicationContext
        analytics = FirebaseAnalytics.getInstance(context)
        binding.allTransactions.setOnClickListener(MenuClickListener(0, this))
        binding.ivSetting.setOnClickListener(MenuClickListener(1, this))
        binding.allPurchases.setOnClickListener(MenuClickListener(2, this))
        binding.tvRewarded.setOnClickListener(MenuClickListener(3, this))
        binding.swipeRefresh.setOnRefreshListener(SwipeRefreshListener(this))
        binding.lottieCoin.addAnimatorListener(CoinAnimatorListener(this))

        // Each provider's ad ends in RewardAdListener's rule: a star only for an ad watched to its end.
        val rewardListener = RewardAdListener(this)
        // One listener serves all five Facebook ads. The impression clears rewardUnlocked first,
        // so a true left from an earlier ad cannot credit one closed before completion.
        val fbListener = object : RewardedVideoAdListener {
            override fun onAdLoaded(ad: Ad) {}
            override fun onAdClicked(ad: Ad) {}
            override fun onError(ad: Ad, adError: AdError) {}
            override fun onLoggingImpression(ad: Ad) { rewardUnlocked = false }
            override fun onRewardedVideoCompleted() { rewardUnlocked = true }
            override fun onRewardedVideoClosed() = rewardListener.onAdDismissed(null)
        }
        // Five units, each with its own string resource id and all sharing fbListener;
        // refreshRewards loads whichever are not yet loaded.
        fbRewardedAd1 = RewardedVideoAd(context, getString(R.string.fbAds_reward_profile_1)).apply { setAdListener(fbListener) }
        fbRewardedAd2 = RewardedVideoAd(context, getString(R.string.fbAds_reward_profile_2)).apply { setAdListener(fbListener) }
        fbRewardedAd3 = RewardedVideoAd(context, getString(R.string.fbAds_reward_profile_3)).apply { setAdListener(fbListener) }
        fbRewardedAd4 = RewardedVideoAd(context, getString(R.string.fbAds_reward_profile_4)).apply { setAdListener(fbListener) }
        fbRewardedAd5 = RewardedVideoAd(context, getString(R.string.fbAds_reward_profile_5)).apply { setAdListener(fbListener) }
        // Placement ids: placeholders, as the InMobi account id in MainActivity.
        inMobiAd1 = InMobiInterstitial(context, 1L, rewardListener)
        inMobiAd2 = InMobiInterstitial(context, 2L, rewardListener)
        inMobiAd3 = InMobiInterstitial(context, 3L, rewardListener)
        inMobiAd4 = InMobiInterstitial(context, 4L, rewardListener)
        inMobiAd5 = InMobiInterstitial(context, 5L, rewardListener)
        // As for Facebook, the start clears rewardUnlocked and the reward event sets it; the close
        // reaches RewardAdListener through the one-argument onAdEnd.
        vungleCallback1 = object : PlayAdCallback {
            override fun onAdStart(id: String) { rewardUnlocked = false }
            override fun onAdRewarded(id: String) { rewardUnlocked = true }
            override fun onAdEnd(id: String) = rewardListener.onAdDismissed(null)
            override fun onAdEnd(id: String, completed: Boolean, isCTAClicked: Boolean) {}
            override fun onAdClick(id: String) {}
            override fun onAdLeftApplication(id: String) {}
            override fun onError(id: String, exception: VungleException) {}
        }

        // onDestroyView cancels the shared timer, and a cancelled java.util.Timer refuses new
        // tasks, so each new view gets a fresh one before anything can schedule on it.
        timer = Timer()
        // The cache is shown whatever the network state, so the tab has data offline; when online,
        // the fresh replies overwrite it.
        handleOfflineRefresh()
        if (NetworkUtils.isOnline(context)) {
            refreshProfile()
            refreshDashboard()
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Stops the reward cooldown ticks once the view is gone, so RewardTimerTask no longer runs
        // against it.
        timer.cancel()
        super.onDestroyView()
    }

    /** Loads the rewarded ads not yet ready, for the next star. */
    fun refreshRewards() {
        // Vungle is asked on every call, while Facebook and InMobi ads that are already loaded or
        // ready are skipped, so a filled unit is not requested twice.
        Vungle.loadAd(getString(R.string.vungle_reward), RewardCallbackListener())
        for (ad in listOf(fbRewardedAd1, fbRewardedAd2, fbRewardedAd3, fbRewardedAd4, fbRewardedAd5)) if (!ad.isAdLoaded) ad.loadAd()
        for (ad in listOf(inMobiAd1, inMobiAd2, inMobiAd3, inMobiAd4, inMobiAd5)) if (!ad.isReady) ad.load()
    }

    /** The cached profile, shown off the main thread (Room refuses it). */
    fun handleOfflineRefresh() {
        Thread(ProfileLoader(this)).start()
    }

    /** getProfile, cached as "profile", then shown from the cache by ProfileLoader. */
    fun refreshProfile() {
        // A null call from the service sends nothing and leaves the cache and screen as they were.
        api().getProfile(userBody(), bearer(), apiToken())?.enqueue(object : Callback<DashboardResponse?> {
            override fun onResponse(call: Call<DashboardResponse?>, response: Response<DashboardResponse?>) {
                val body = response.body()
                if (body == null || !body.success) return
                val json = Gson().toJson(body)
                // A reply for a tab that is gone is dropped.
                val context = activity?.applicationContext ?: return
                Thread {
                    // Double-checked creation: the lock re-tests, so two threads racing here build
                    // the "myDB" database only once.
                    if (AppDatabase.instance == null) {
                        synchronized(AppDatabase::class) {
                            if (AppDatabase.instance == null) AppDatabase.instance = Room.databaseBuilder(context, AppDatabase::class.java, "myDB").build()
                        }
                    }
                    val store = AppDatabase.instance!!.offlineStore()
                    val cached = store.load("profile")
                    // One row per key: the first reply saves a new row with no id, and each later
                    // reply reuses the id the lookup returned, so "profile" keeps a single entry.
                    if (cached == null) store.save(OfflineResponse(null, "profile", json)) else store.update(OfflineResponse(cached.id, "profile", json))
                    // Called with run, not start, so the loader reads the cache on this same
                    // thread after the write has finished.
                    ProfileLoader(this@HomeFragment2).run()
                }.start()
            }

            override fun onFailure(call: Call<DashboardResponse?>, t: Throwable) {}
        })
    }

    /** getTodayHome: today's stars (HomeUiRefresher 0) and the "home" cache (HomeUiRefresher 1). */
    fun refreshDashboard() {
        binding.swipeRefresh.isRefreshing = true
        api().getTodayHome(userBody(), bearer(), apiToken())?.enqueue(object : Callback<SpinResponse?> {
            override fun onResponse(call: Call<SpinResponse?>, response: Response<SpinResponse?>) {
                binding.swipeRefresh.isRefreshing = false
                val body = response.body()
                // The spinner is reset before the checks; a reply that arrives after the tab
                // detaches shows no toast and is otherwise dropped.
                if (body == null || !body.status || activity == null) {
                    activity?.let { Toast.makeText(it, "Oops something went wrong", Toast.LENGTH_LONG).show() }
                    return
                }
                // Stored before the timer is scheduled and the refreshers run, because
                // RewardTimerTask reads this shared field.
                spinResponse = body
                // The cooldown ticks start with the first answer, so they never read an earlier one,
                // and a second on, so that at five stars HomeUiRefresher cancels them before any runs.
                if (!timerStarted) {
                    timerStarted = true
                    timer.schedule(RewardTimerTask(this@HomeFragment2), 1000, 1000)
                }
                // Retrofit delivers this callback on the Android main thread, so refresher 0 runs
                // inline to touch views, while refresher 1 gets its own thread for the cache.
                HomeUiRefresher(0, this@HomeFragment2, body).run()
                Thread(HomeUiRefresher(1, this@HomeFragment2, body)).start()
            }

            override fun onFailure(call: Call<SpinResponse?>, t: Throwable) {
                binding.swipeRefresh.isRefreshing = false
                activity?.let { Toast.makeText(it, "Oops something went wrong", Toast.LENGTH_LONG).show() }
            }
        })
    }

    /** addReward for the star just earned; the coins play and the stars and balance refresh. */
    fun claimDailyReward() {
        // On success the coin animation plays and both stats and stars are fetched again, which
        // can also stop the timer once five stars are taken.
        api().addReward(userBody(), bearer(), apiToken())?.enqueue(object : Callback<CheckResult?> {
            override fun onResponse(call: Call<CheckResult?>, response: Response<CheckResult?>) {
                if (activity == null) return
                if (response.body()?.success == true) {
                    binding.lottieCoin.playAnimation()
                    refreshDashboard()
                    refreshProfile()
                } else {
                    Toast.makeText(activity, "Oops something went wrong", Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<CheckResult?>, t: Throwable) {
                activity?.let { Toast.makeText(it, "Oops something went wrong", Toast.LENGTH_LONG).show() }
            }
        })
    }

    private fun api() = ApiService.RetrofitModule.retrofit.create(ApiService::class.java)

    /**
     * requireActivity throws if the fragment is detached, so this must run only while it is
     * attached; the stored token is decrypted on each call.
     */
    private fun bearer() = "bearer " + CryptoUtil.decrypt(PrefStore.getString(requireActivity().applicationContext, "token"))

    private fun apiToken() = CryptoUtil.encrypt(AppController.apiSecret()).toString().replace("\n", "")

    /**
     * userId is sent as a JSON number; a stored id that is not a whole number makes the BigInteger
     * constructor throw before the request is built.
     */
    private fun userBody() = JsonObject().apply {
        val context = requireActivity().applicationContext
        addProperty("userId", BigInteger(PrefStore.getString(context, "userId")))
        addProperty("email", PrefStore.getString(context, "email"))
        addProperty("username", PrefStore.getString(context, "username"))
        addProperty("timezone", PrefStore.getString(context, "timezone"))
        add("deviceInfo", AppController.deviceParams)
    }

    /**
     * Static state shared by every instance and by the listener and task classes, so it outlives
     * any one view.
     */
    companion object {
        /** Ticks RewardTimerTask; cancelled for good when the day's five stars are taken. */
        var timer = Timer()

        /** Today's home answer: its rewards are the stars taken, newest first. */
        lateinit var spinResponse: SpinResponse

        /**
         * Exposed to Java callers as a plain static field; it is true only after a Facebook
         * completion or a Vungle reward event since that ad started.
         */
        @JvmField
        var rewardUnlocked = false

        @JvmField
        var isAdLoading = false

        /**
         * Assigned in onCreateView; reading any of these lateinit ads earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var fbRewardedAd1: RewardedVideoAd
        lateinit var fbRewardedAd2: RewardedVideoAd
        lateinit var fbRewardedAd3: RewardedVideoAd
        lateinit var fbRewardedAd4: RewardedVideoAd
        lateinit var fbRewardedAd5: RewardedVideoAd
        lateinit var inMobiAd1: InMobiInterstitial
        lateinit var inMobiAd2: InMobiInterstitial
        lateinit var inMobiAd3: InMobiInterstitial
        lateinit var inMobiAd4: InMobiInterstitial
        lateinit var inMobiAd5: InMobiInterstitial
        lateinit var vungleCallback1: PlayAdCallback
    }
}
