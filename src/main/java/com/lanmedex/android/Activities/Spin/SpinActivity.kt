/*
 * Sets up the wheel screen, its two click handlers, the coin animation, a Facebook interstitial
 * and a Vungle banner, then loads today's spins when online. Each successful load stores the reply
 * and refreshes the screen, and the first one starts the one-second cooldown ticks. A spin turns
 * the wheel to a random segment and, once the animation ends, reports that label with the open
 * spinId. A success reloads today's spins, and a failure restores the spin button.
 */
package com.lanmedex.android.Activities.Spin

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.api.ApiService
import app.api.NetworkUtils
import app.databinding.SpinWheelLayoutBinding
import app.model.check.CheckResult
import app.model.spin.SpinsResponse
import app.spin.ui.CoinAnimationListener
import app.spin.ui.InterstitialAdHandler
import app.spin.ui.PlacementListener
import app.spin.ui.SpinResultUpdater
import app.spin.ui.SpinTimerTask
import app.util.CryptoUtil
import app.util.PrefStore
import com.facebook.ads.InterstitialAd
import com.google.gson.JsonObject
import com.lanmedex.android.AppController
import com.lanmedex.android.R
import com.vungle.warren.AdConfig
import com.vungle.warren.Banners
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.math.BigInteger
import java.util.Timer
import kotlin.random.Random

/**
 * The spin wheel: today's spins, a spin opened on the server (SpinClickHandler → addSpin →
 * SpinRequestCallback), the wheel turned to a result that is reported for that spin id
 * (updateSpin), and the cooldown between spins (SpinTimerTask).
 */
class SpinActivity : AppCompatActivity() {
    lateinit var binding: SpinWheelLayoutBinding
    /**
     * Belongs to this activity and is cancelled in onDestroy, so the cooldown ticks stop with the
     * screen.
     */
    private val timer = Timer()
    /**
     * Every won spin reloads today's spins, and this flag keeps those reloads from scheduling a
     * second tick task.
     */
    private var timerStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_spin)
        binding.spinBtn.setOnClickListener(unnamed.SpinClickHandler(0, this))
        binding.ivBack.setOnClickListener(unnamed.SpinClickHandler(1, this))
        binding.lottieCoin.addAnimatorListener(CoinAnimationListener(this))
        // Created and loaded here but kept in the companion, so each new activity replaces the ad
        // an earlier one held.
        mInterstitialAd = InterstitialAd(this, getString(R.string.fbAds_interstitialOpenSpin))
        mInterstitialAd.setAdListener(InterstitialAdHandler())
        mInterstitialAd.loadAd()
        Banners.loadBanner(getString(R.string.vungle_bannerSpin), AdConfig.AdSize.BANNER, PlacementListener())
        // When offline, the loader is hidden and no spins load, so no cooldown ticks are started.
        if (NetworkUtils.isNetworkAvailable(applicationContext)) {
            loadTodaySpins()
        } else {
            hideLoader()
            Toast.makeText(applicationContext, "No Internet Connection :(", Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    /** Today's spins; they set the spins left and start the cooldown ticks. */
    private fun loadTodaySpins() {
        binding.rlLoader.visibility = View.VISIBLE
        api().getTodaySpin(userBody(), bearer(), apiToken())?.enqueue(object : Callback<SpinsResponse?> {
            override fun onResponse(call: Call<SpinsResponse?>, response: Response<SpinsResponse?>) {
                val body = response.body()
                hideLoader()
                if (body != null && body.success) {
                    spinResponse = body
                    SpinResultUpdater(this@SpinActivity, body).run()
                    if (!timerStarted) {
                        timerStarted = true
                        timer.schedule(SpinTimerTask(this@SpinActivity), 0, 1000)
                    }
                } else {
                    Toast.makeText(applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<SpinsResponse?>, t: Throwable) {
                hideLoader()
                Toast.makeText(applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
            }
        })
    }

    /** Turns the wheel to a random label under the pointer, then reports it for the open spin. */
    fun startSpin() {
        hideLoader()
        // Picks an index from 0 to 7 for the eight labels, each equally likely.
        val index = Random.nextInt(wheelLabels.size)
        // Each label spans 360/8 = 45 degrees. Index 0 gives 2160, six whole turns, which leaves
        // "5" under the pointer. Index 2 gives 1800 + 360 - 90 = 2070, which is 270 past five
        // turns and brings the segment 90 degrees clockwise of the pointer under it. The turn is
        // never less than 1845 degrees.
        val degrees = 360f * 5 + 360f - index * (360f / wheelLabels.size)
        binding.tvResult.text = ""
        // The animation always starts from 0 degrees, so a second spin snaps back to the unrotated
        // wheel before turning.
        ObjectAnimator.ofFloat(binding.wheel, View.ROTATION, 0f, degrees).apply {
            duration = 3000
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The result is sent only after the wheel stops, so the label shown and the
                    // label reported are the same.
                    reportResult(wheelLabels[index])
                }
            })
        }.start()
    }

    private fun reportResult(result: String) {
        binding.rlLoader.visibility = View.VISIBLE
        val body = userBody()
        body.addProperty("spinId", spinId)
        body.addProperty("result", result)
        api().updateSpin(body, bearer(), apiToken())?.enqueue(object : Callback<CheckResult?> {
            override fun onResponse(call: Call<CheckResult?>, response: Response<CheckResult?>) {
                // A missing body and a success of false both go to spinFailed, just as a transport
                // failure does.
                if (response.body()?.success == true) {
                    binding.tvResult.text = "You won $result coins"
                    binding.lottieCoin.playAnimation()
                    loadTodaySpins()
                } else {
                    spinFailed()
                }
            }

            override fun onFailure(call: Call<CheckResult?>, t: Throwable) {
                spinFailed()
            }
        })
    }

    private fun spinFailed() {
        hideLoader()
        binding.spinBtn.isEnabled = true
        binding.spinBtn.visibility = View.VISIBLE
        Toast.makeText(applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
    }

    fun hideLoader() {
        binding.rlLoader.visibility = View.GONE
    }

    private fun api() = ApiService.RetrofitModule.retrofit.create(ApiService::class.java)

    private fun bearer() = "bearer " + CryptoUtil.decrypt(PrefStore.getString(applicationContext, "token"))

    private fun apiToken() = CryptoUtil.encrypt(AppController.apiSecret()).toString().replace("\n", "")

    private fun userBody() = JsonObject().apply {
        // A stored userId that is not a whole number makes BigInteger throw before any request is
        // made.
        addProperty("userId", BigInteger(PrefStore.getString(applicationContext, "userId")))
        addProperty("email", PrefStore.getString(applicationContext, "email"))
        addProperty("username", PrefStore.getString(applicationContext, "username"))
        addProperty("timezone", PrefStore.getString(applicationContext, "timezone"))
        add("deviceInfo", AppController.deviceParams)
    }

    /**
     * Static state shared across activity instances; the JvmField and JvmStatic marks make these
     * plain static members for Java callers.
     */
    companion object {
        /** The spin the server opened last (SpinRequestCallback); its result is reported for it. */
        @JvmField
        var spinId: String = ""

        /** Today's spins, newest first. */
        @JvmStatic
        lateinit var spinResponse: SpinsResponse

        lateinit var mInterstitialAd: InterstitialAd

        /** The coins on the wheel's segments, clockwise from the pointer. */
        @JvmField
        val wheelLabels = arrayOf("5", "10", "20", "50", "2", "15", "25", "100")

        @JvmField
        val fadeAnimation = AlphaAnimation(1f, 0.5f)
    }
}
