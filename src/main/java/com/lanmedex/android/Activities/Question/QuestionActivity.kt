/*
 * Runs one timed quiz question. onCreate builds the layout, the ads, the click handlers and a
 * 9-second countdown, then calls loadQuestion. loadQuestion asks the server for today's attempts
 * and, if fewer than 25 exist, requests the question and hands the reply to QuestionLoadCallback.
 * submitAnswer turns the companion flags isCorrect, isTimeout and isFiftyUsed into a won or lose
 * result, and on success it locks the options, may play the coin animation and may show an
 * interstitial. The 50:50 hint greys two options locally before useFiftyFifty records the hint on
 * the server.
 */
package com.lanmedex.android.Activities.Question

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.api.ApiService
import app.api.ApiService.RetrofitModule
import app.api.NetworkUtils
import app.databinding.QuizLayoutBinding
import api.attempts.AttemptsResponse
import app.model.check.CheckResult
import app.model.quiz.QuizResponse
import app.question.callbacks.CoinAnimationListener
import app.question.callbacks.FiftyRewardVideoAdListener
import app.question.callbacks.FiftyRewardVideoAdListenerAlt
import app.question.callbacks.FiftyRewardVideoAdListenerCopy
import app.question.callbacks.InterstitialReloadListener
import app.question.callbacks.QuestionCountdownTimer
import app.question.callbacks.QuestionLoadCallback
import app.util.CryptoUtil
import app.util.PrefStore
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.RewardedVideoAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.lanmedex.android.AppController
import com.lanmedex.android.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.QuestionClickHandler

class QuestionActivity : AppCompatActivity() {

    /**
     * These fields are exposed as statics so other classes can read and set them. They outlive any
     * single activity instance, so a new screen starts with whatever values were left unless
     * loadQuestion or submitAnswer resets them.
     */
    companion object {
        @JvmStatic lateinit var rewardedAd1: RewardedVideoAd
        @JvmStatic lateinit var rewardedAd2: RewardedVideoAd
        @JvmStatic lateinit var rewardedAd3: RewardedVideoAd
        /**
         * loadQuestion clears this, and so does every submitAnswer reply the server accepts. If it
         * is true when that reply arrives, adsEnabled is switched on and the coin animations play.
         */
        @JvmField var isCorrect: Boolean=false
        @JvmField var isFetching: Boolean =false
        /**
         * A successful useFiftyFifty sets this to true. While it is true, submitAnswer reports won
         * or lose from the answer alone and ignores isTimeout.
         */
        var isFiftyUsed: Boolean=false
        /**
         * loadQuestion copies this from fiftyCount in the attempts reply.
         */
        @JvmField var attemptCount: Int=0//add from server
        var isRetrying: Boolean=false
        lateinit var mInterstitialAd: InterstitialAd
        /**
         * With a correct answer and no 50:50, a true value makes submitAnswer report lose. It is
         * cleared after a successful submit.
         */
        var isTimeout: Boolean=false
        /**
         * submitAnswer only considers an interstitial when this is above 4.
         */
        var todayAttempts: Int=0
        /**
         * applyFiftyFiftyHint compares this against a to d. The option with the matching letter is
         * never greyed out.
         */
        @JvmField var category: String = ""
        /**
         * submitAnswer reads the first question id and the first attempt id from this. It must be
         * assigned before an answer is sent, or the lateinit access throws.
         */
        lateinit var jsonResponse: QuizResponse
    }
    lateinit var binding: QuizLayoutBinding
    lateinit var timer: CountDownTimer
    lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Sent as the time field with each answer.
     */
    var timeSpent = 0
    val scaleAnimation = ScaleAnimation(0f, -1f, 0f, 1f)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_question)

        //Firebase Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext);
        var bundle = Bundle();
        firebaseAnalytics.logEvent("screenView_question", bundle);

        // Every other method works on the view tree behind this binding, so it must exist before
        // any listener fires or loadQuestion runs.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_question)
        // Nine steps, matching the 9000 ms countdown created below with its 1000 ms interval.
        binding.progressBar.max = 9

        mInterstitialAd= InterstitialAd(this, getString(R.string.fbAds_interstitialQuestion))
        mInterstitialAd.setAdListener(InterstitialReloadListener())
        mInterstitialAd.loadAd()

        // submitAnswer and useFiftyFifty cancel this countdown once the server accepts the answer
        // or the hint.
        timer=QuestionCountdownTimer(this,9000,1000)
        // One handler class serves every click, chosen by an integer code. Codes 4 to 10 cover
        // back, the four options, next and the 50:50 button, and codes 0 to 3 cover the popup
        // actions below.
        binding.cvBack.setOnClickListener(QuestionClickHandler(4, this))
        binding.tvA.setOnClickListener(QuestionClickHandler(5, this))
        binding.tvB.setOnClickListener(QuestionClickHandler(6, this))
        binding.tvC.setOnClickListener(QuestionClickHandler(7, this))
        binding.tvD.setOnClickListener(QuestionClickHandler(8, this))
        binding.cvNext.setOnClickListener(QuestionClickHandler(9, this))
        binding.bt5050.setOnClickListener (QuestionClickHandler(10, this))

        binding.lottieView.addAnimatorListener(CoinAnimationListener(this))

        binding.cvPopupConfirm.setOnClickListener(QuestionClickHandler(0, this))
        binding.cvPopupCancel.setOnClickListener(QuestionClickHandler(1, this))
        binding.llFiftyInfo.setOnClickListener(QuestionClickHandler(2, this))
        binding.cvPopupConfirmFifty.setOnClickListener(QuestionClickHandler(3, this))

        // The banner uses the application context and is added to its container before it loads.
        val adView = AdView(applicationContext, getString(R.string.fbAds_bannerQuestion), AdSize.BANNER_HEIGHT_50)
        binding.rlAdContainer.addView(adView)
        adView.loadAd()

        // Each rewarded ad gets its own placement string and its own listener below. All three are
        // kept in the companion so other classes can reach them.
        rewardedAd1= RewardedVideoAd(applicationContext, applicationContext.getString(R.string.fbAds_reward_quest_1))
        rewardedAd2= RewardedVideoAd(applicationContext, applicationContext.getString(R.string.fbAds_reward_quest_2))
        rewardedAd3= RewardedVideoAd(applicationContext, applicationContext.getString(R.string.fbAds_reward_quest_3))

         // Set the ad listener and register it
        rewardedAd1.setAdListener(FiftyRewardVideoAdListener(this))
        rewardedAd1.loadAd()

        // Set the ad listener and register it
        rewardedAd2.setAdListener(FiftyRewardVideoAdListenerCopy(this))
        rewardedAd2.loadAd()

        // Set the ad listener and register it
        rewardedAd3.setAdListener(FiftyRewardVideoAdListenerAlt(this))
        rewardedAd3.loadAd()

        // The question request starts only when a connection exists. Otherwise the screen closes
        // right after the toast.
        if (NetworkUtils.isConnected(applicationContext)){
            loadQuestion()
        } else {
            Toast.makeText(applicationContext, "No Internet Connection :(", Toast.LENGTH_LONG).show()
            finish()
        }
    }

    /**
     * Shows the loader and clears isCorrect and isFetching, then chains two calls.
     * getTodayQuestions runs only after getTodayAttempts returns 200 with status true and fewer
     * than 25 attempts. For example, 24 recorded attempts lead to the question request, while 25
     * lead to the limit toast. Every failure path hides the loader, shows a toast and finishes the
     * activity.
     */
    fun loadQuestion(){
            binding.rlLoader.visibility = View.VISIBLE
            isCorrect = false
            isFetching=false

            //Decryption
            val prefs = PrefStore
            val apiSecret = AppController.apiSecret()


            val params=JsonObject()
            // The !! makes a missing stored userId throw here, before any request is sent.
            params.addProperty("userId", prefs.getString(applicationContext, "userId")!!)
            params.addProperty("email", prefs.getString(applicationContext,"email"))
            params.addProperty("username", prefs.getString(applicationContext,"username"))
            params.addProperty("timezone", prefs.getString(applicationContext,"timezone"))
            params.add("deviceInfo", AppController.deviceParams)

            // Every request in this class passes a bearer header built from the decrypted stored
            // token. It also passes the encrypted API secret with its newlines removed.
            val call: Call<AttemptsResponse?>?= RetrofitModule.retrofit.create(ApiService::class.java).getTodayAttempts(params, "bearer "+CryptoUtil.decrypt(prefs.getString(applicationContext,"token")), CryptoUtil.encrypt(apiSecret).toString().replace("\n",""))
            call?.enqueue(object : Callback<AttemptsResponse?> {
                override fun onResponse(call: Call<AttemptsResponse?>?, response: Response<AttemptsResponse?>?) {
                    if(response!=null && response.code() == 200){
                        val body = response.body() as AttemptsResponse
                        if (body.status){
                            // The !! throws inside the callback if the reply has no fiftyCount.
                            attemptCount=body.fiftyCount!!

                        // The !! throws if the reply has no attempts list.
                        if (body.attempts!!.size < 25){
                            isCorrect = false
                            isFetching=false

                            // The body repeats the fields of the attempts request.
                            val params=JsonObject()
                            params.addProperty("userId", prefs.getString(applicationContext, "userId")!!)
                            params.addProperty("email", prefs.getString(applicationContext,"email"))
                            params.addProperty("username", prefs.getString(applicationContext,"username"))
                            params.addProperty("timezone", prefs.getString(applicationContext,"timezone"))
                            params.add("deviceInfo", AppController.deviceParams)

                            val call: Call<QuizResponse?>? = RetrofitModule.retrofit.create(ApiService::class.java).getTodayQuestions(params, "bearer "+CryptoUtil.decrypt(prefs.getString(applicationContext,"token")), CryptoUtil.encrypt(apiSecret).toString().replace("\n",""))
                            call?.enqueue(QuestionLoadCallback(this@QuestionActivity))
                        } else {
                            hideLoader()
                            Toast.makeText(applicationContext, "Questions limit reached, Play Tomorrow. :)", Toast.LENGTH_LONG).show()
                            finish()
                        }
                    } else {
                            hideLoader()
                            Toast.makeText(applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
                            finish()
                        }
                    } else {
                        hideLoader()
                        Toast.makeText(applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
                        finish()
                    }
                }
                // A transport or conversion failure takes the same exit path as a bad reply.
                override fun onFailure(call: Call<AttemptsResponse?>?, t: Throwable) {
                    hideLoader()
                    Toast.makeText(applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
                    finish()
                }
            })
    }

    /**
     * Also turns off the 50:50 button. enableOptions restores only the four options, so the 50:50
     * button stays off after a failed submit.
     */
    fun disableOptions(){
        binding.tvA.isEnabled=false
        binding.tvB.isEnabled=false
        binding.tvC.isEnabled=false
        binding.tvD.isEnabled=false
        binding.bt5050.isEnabled=false
    }

    fun enableOptions() {
        binding.tvA.isEnabled = true
        binding.tvB.isEnabled = true
        binding.tvC.isEnabled = true
        binding.tvD.isEnabled = true
    }

    /**
     * Back does not leave the screen. It only shows the confirmation popup with a 500 ms bounce.
     * exitScreen performs the real exit.
     */
    override fun onBackPressed() {
        val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.bounce_interpolator)
        animation.duration = 500
        binding.rlPopup.startAnimation(animation)
        binding.tvPopup.text="Your attempt will get counted,\nyou can come again anytime.\nDo you really want to go back?"
        binding.rlPopup.visibility = View.VISIBLE
    }

    // Leaves the screen without the confirmation popup
    fun exitScreen() {
        // Calls the superclass handling directly and so skips the popup override. By default this
        // finishes the activity.
        super.onBackPressed()
    }

    //Show Ad onWrongAnswer
    fun showInterstitialAd(afterCorrect: Boolean){
        // Acts only when the server's attemptsCount is 4, 11, 16 or 22 and the ad has loaded.
        // After a wrong answer the ad shows 800 ms later and the event is logged. Any exception,
        // such as a null attemptsCount or an unset jsonResponse, is printed and ignored.
        try{
            if (jsonResponse.attemptsCount!! == 4 || jsonResponse.attemptsCount!! == 11 || jsonResponse.attemptsCount!! == 16 || jsonResponse.attemptsCount!! == 22){
                if(afterCorrect) {
                    if (mInterstitialAd.isAdLoaded) {
                        val handler = Handler()
                        val runnable = Runnable {}
                        handler.postDelayed(runnable, 2500)
                    }
                } else {
                    if(mInterstitialAd.isAdLoaded) {
                        val handler = Handler()
                        val runnable = Runnable {
                            mInterstitialAd.show()
                            //Firebase Analytics
                            val bundle = Bundle()
                            firebaseAnalytics.logEvent("adInterstitial_question", bundle)
                        }
                        handler.postDelayed(runnable, 800)
                    }
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Posts to the UI thread, so any callback can call it.
     */
    fun hideLoader(){
        try {
            runOnUiThread {
                binding.rlLoader.visibility = View.GONE
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Builds the result from three flags. With the 50:50 used, a correct answer is won even if
     * isTimeout is true. Without it, a correct answer after a timeout is lose and is logged as
     * question_timeout. A wrong answer is always lose. The loader is left for the reply handlers
     * to hide.
     */
    fun submitAnswer(correct:Boolean,selection: String) {
        //Decryption
        val prefs = PrefStore
        val apiSecret = AppController.apiSecret()

        val params=JsonObject()
        params.addProperty("userId", prefs.getString(applicationContext, "userId")!!)
        params.addProperty("email", prefs.getString(applicationContext,"email"))
        params.addProperty("username", prefs.getString(applicationContext,"username"))
        params.addProperty("timezone", prefs.getString(applicationContext,"timezone"))
        params.addProperty("referrerCode", prefs.getString(applicationContext,"key_referrerCode"))
        // The !! throws before the request if no walletId is stored.
        params.addProperty("walletId", prefs.getString(applicationContext, "walletId")!!)
        params.addProperty("answer", selection)
        if(isFiftyUsed){
            if(correct){
                params.addProperty("result", "won")
                //Firebase Analytics
                val bundle = Bundle()
                firebaseAnalytics.logEvent("question_right", bundle)
            } else {
                params.addProperty("result", "lose")
                //Firebase Analytics
                val bundle = Bundle()
                firebaseAnalytics.logEvent("question_wrong", bundle)
            }
        } else {
            if(correct){
                if(isTimeout){
                    params.addProperty("result", "lose")
                    //Firebase Analytics
                    val bundle = Bundle()
                    firebaseAnalytics.logEvent("question_timeout", bundle)
                } else {
                    params.addProperty("result", "won")
                    //Firebase Analytics
                    val bundle = Bundle()
                    firebaseAnalytics.logEvent("question_right", bundle)
                }
            } else {
                params.addProperty("result", "lose")
                //Firebase Analytics
                val bundle = Bundle()
                firebaseAnalytics.logEvent("question_wrong", bundle)
            }
        }
        // isTimeout is cleared before the timeout field is added, so a question answered after a
        // 50:50 always sends timeout false.
        if (isFiftyUsed){
            isTimeout=false
        }
        // Only the first question and the first attempt are sent. The safe calls pass null when a
        // list or an id is missing.
        params.addProperty("qId", jsonResponse.questions?.get(0)?.questionId?.toBigInteger())
        params.addProperty("atId", jsonResponse.attempts?.get(0)?.atId?.toBigInteger())
        params.addProperty("type", "question")
        params.addProperty("timeout", isTimeout)
        params.addProperty("time", timeSpent)
        params.add("deviceInfo", AppController.deviceParams)

        //Firebase Analytics
        val bundle = Bundle()
        firebaseAnalytics.logEvent("question_attempted", bundle)

        val call : Call<CheckResult?>?= RetrofitModule.retrofit.create(ApiService::class.java).addAttempt(params, "bearer "+CryptoUtil.decrypt(prefs.getString(applicationContext,"token")), CryptoUtil.encrypt(apiSecret).toString().replace("\n",""))
        call?.enqueue(object : Callback<CheckResult?> {
            override fun onResponse(call: Call<CheckResult?>?, response: Response<CheckResult?>?) {
                if(response!=null && response.code() == 200){
                    if ((response.body() as CheckResult).success){
                        // adsEnabled is switched on only for a correct answer that the server
                        // accepted.
                        if(isCorrect) {
                            AppController.adsEnabled = true
                        }
                        runOnUiThread {
                            // The coin animations play only for a correct, in-time answer. Next is
                            // disabled in that case only.
                            if(isCorrect && !isTimeout) {
                                binding.cvNext.isEnabled = false
                                binding.lottieView.visibility=View.VISIBLE
                                binding.lottieCoin.visibility=View.VISIBLE
                                binding.lottieView.playAnimation()
                                binding.lottieCoin.playAnimation()
                            }
                            binding.llOptions.isEnabled=false
                            disableOptions()
                        }

                        // Both branches need todayAttempts above 4. afterCorrect tells
                        // showInterstitialAd which case applies.
                        if (isCorrect) {
                            if(todayAttempts > 4) {
                                showInterstitialAd(true) }
                        } else {
                            if(todayAttempts > 4) {
                                showInterstitialAd(false) }
                        }
                        // The flags and the timer reset only after the server accepts the answer.
                        // On failure the flags are kept and the options re-enable, so the player
                        // can answer again.
                        isCorrect = false
                        isTimeout = false
                        timer.cancel()
                        hideLoader()
                    } else {
                        // The server rejected the attempt, so the options are unlocked for another
                        // try.
                        enableOptions()
                        hideLoader()
                        Toast.makeText(applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
                    }
                } else {
                    enableOptions()
                    hideLoader()
                    Toast.makeText(applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
                }
            }
            override fun onFailure(call: Call<CheckResult?>?, t: Throwable) {
                enableOptions()
                hideLoader()
                Toast.makeText(applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
            }
        })
    }

    //50:50 Hint
    fun applyFiftyFiftyHint(){
        // The bounce runs even when offline. With a connection, two options other than the
        // category's letter are greyed and disabled. For example, with category b and r equal to
        // 6, options A and D are greyed, and B and C stay usable.
        val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.bounce_interpolator)
        animation.duration = 500
        binding.bt5050.startAnimation(animation)
        if (NetworkUtils.isConnected(applicationContext)){
            if(category == "a") {
                // Category a draws from 2..4, and the others draw from 5..7. Each range gives
                // three equally likely branches.
                val r = (2..4).random()
                if(r==2){
                    binding.cvC.setCardBackgroundColor(resources.getColor(R.color.grey_disable))
                    binding.cvD.setCardBackgroundColor(resources.getColor(R.color.grey_disable))
                    binding.tvC.isEnabled=false
                    binding.tvD.isEnabled=false
                } else if(r==3){
                    binding.cvB.setCardBackgroundColor(resources.getColor(R.color.grey_disable))
                    binding.cvD.setCardBackgroundColor(resources.getColor(R.color.grey_disable))
                    binding.tvB.isEnabled=false
                    binding.tvD.isEnabled=false
                } else {
                    binding.cvB.setCardBackgroundColor(resources.getColor(R.color.grey_disable))
                    binding.cvC.setCardBackgroundColor(resources.getColor(R.color.grey_disable))
                    binding.tvB.isEnabled=false
                    binding.tvC.isEnabled=false
                }

            }
            if(category == "b") {
                val r = (5..7).random()
                if(r==5){
                    binding.cvC.setCardBackgroundColor(resources.getColor(R.color.grey_disable))
                    binding.cvD.setCardBackgroundColor(resources.getColor(R.color.grey_disable))
                    binding.tvC.isEnabled=false
                    binding.tvD.isEnabled=false
                } else if(r==6){
                    binding.cvA.setCardBackgroundColor(resources.getColor(R.color.grey_disable))
                    binding.cvD.setCardBackgroundColor(resources.getColor(R.color.grey_disable))
                    binding.tvA.isEnabled=false
                    binding.tvD.isEnabled=false
                } else {
                    binding.cvA.setCardBackgroundColor(resources.getColor(R.color.grey_disable))
                    binding.cvC.setCardBackgroundColor(resources.getColor(R.color.grey_disable))
                    binding.tvA.isEnabled=false
                    binding.tvC.isEnabled=false
                }
            }
            if(category == "c") {
                val r = (5..7).random()
                if(r==5){
                    binding.cvB.setCardBackgroundColor(resources.getColor(R.color.grey_disable))
                    binding.cvD.setCardBackgroundColor(resources.getColor(R.color.grey_disable))
                    binding.tvB.isEnabled=false
                    binding.tvD.isEnabled=false
                } else if(r==6){
                    binding.cvA.setCardBackgroundColor(resources.getColor(R.color.grey_disable))
                    binding.cvD.setCardBackgroundColor(resources.getColor(R.color.grey_disable))
                    binding.tvA.isEnabled=false
                    binding.tvD.isEnabled=false
                } else {
                    binding.cvA.setCardBackgroundColor(resources.getColor(R.color.grey_disable))
                    binding.cvB.setCardBackgroundColor(resources.getColor(R.color.grey_disable))
                    binding.tvA.isEnabled=false
                    binding.tvB.isEnabled=false
                }
            }
            if(category == "d") {
                val r = (5..7).random()
                if(r==5){
                    binding.cvB.setCardBackgroundColor(resources.getColor(R.color.grey_disable))
                    binding.cvC.setCardBackgroundColor(resources.getColor(R.color.grey_disable))
                    binding.tvB.isEnabled=false
                    binding.tvC.isEnabled=false
                } else if(r==6){
                    binding.cvA.setCardBackgroundColor(resources.getColor(R.color.grey_disable))
                    binding.cvC.setCardBackgroundColor(resources.getColor(R.color.grey_disable))
                    binding.tvA.isEnabled=false
                    binding.tvC.isEnabled=false
                } else {
                    binding.cvA.setCardBackgroundColor(resources.getColor(R.color.grey_disable))
                    binding.cvB.setCardBackgroundColor(resources.getColor(R.color.grey_disable))
                    binding.tvA.isEnabled=false
                    binding.tvB.isEnabled=false
                }
            }
            // The button is disabled before the server call and stays disabled even if
            // useFiftyFifty fails.
            binding.bt5050.isEnabled=false
            useFiftyFifty()
        } else {
            Toast.makeText(applicationContext, "No Internet Connection :(", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Records the hint with type fifty. Only a successful reply sets isFiftyUsed and stops the
     * countdown. The loader shown here is hidden on every outcome.
     */
    fun useFiftyFifty(){
        binding.rlLoader.visibility = View.VISIBLE
        //Decryption
        val prefs = PrefStore
        val apiSecret = AppController.apiSecret()

        val params=JsonObject()
        params.addProperty("userId", prefs.getString(applicationContext, "userId")!!)
        params.addProperty("email", prefs.getString(applicationContext,"email"))
        params.addProperty("username", prefs.getString(applicationContext,"username"))
        params.addProperty("timezone", prefs.getString(applicationContext,"timezone"))
        params.addProperty("type", "fifty")
        params.add("deviceInfo", AppController.deviceParams)

        val call: Call<CheckResult?>? = RetrofitModule.retrofit.create(ApiService::class.java).addFiftyReward(params, "bearer "+CryptoUtil.decrypt(prefs.getString(applicationContext,"token")), CryptoUtil.encrypt(apiSecret).toString().replace("\n",""))
        call?.enqueue(object : Callback<CheckResult?> {
            override fun onResponse(call: Call<CheckResult?>?, response: Response<CheckResult?>?) {
                if(response!=null && response.code() == 200){
                    if ((response.body() as CheckResult).success){
                        // From now on submitAnswer ignores isTimeout when deciding the result.
                        isFiftyUsed=true
                        timer.cancel()
                        hideLoader()
                        //Firebase Analytics
                        val bundle = Bundle()
                        firebaseAnalytics.logEvent("question_fifty", bundle)
                    } else {
                        hideLoader()
                        // On any failure, the options greyed by applyFiftyFiftyHint stay greyed,
                        // and isFiftyUsed stays false.
                        Toast.makeText(applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
                    }
                } else {
                    hideLoader()
                    Toast.makeText(applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
                }
            }
            override fun onFailure(call: Call<CheckResult?>?, t: Throwable) {
                hideLoader()
                Toast.makeText(applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
            }
        })
    }
}
