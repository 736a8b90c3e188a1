/*
 * Runs the app's main screen: a bottom bar of five tabs, four of which swap fragments inside
 * R.id.container, while the spin tab shows an interstitial ad or opens SpinActivity. onCreate
 * binds the layout, runs the package-name, RootBeer and build-property checks, wires the tabs,
 * loads the shared interstitial, initializes the ad SDKs and shows Home. showFragment keeps one
 * fragment per tag and switches by hiding and showing, using the primary navigation fragment to
 * track which one is on screen. onResume repeats the device checks and sends users with no stored
 * username to LoginActivity.
 */
package com.lanmedex.android.Base

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast

import androidx.fragment.app.Fragment

import app.api.NetworkUtils
import ads.callbacks.InitListener
import ads.callbacks.InterstitialAdHandler
import ads.callbacks.VungleInitCallback
import app.databinding.BottomNavBaseBinding
import app.home.HomeFragment
import app.home.HomeFragment2
import app.leaderboard.SearchFragment
import app.rewards.market.MarketFragment

import com.scottyab.rootbeer.RootBeer

import com.facebook.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.inmobi.sdk.InMobiSdk
import com.lanmedex.android.Activities.Login.LoginActivity
import com.lanmedex.android.Activities.Spin.SpinActivity
import com.lanmedex.android.R
import com.vungle.warren.Vungle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentTransaction
import androidx.transition.Fade

import org.json.JSONException
import org.json.JSONObject

class MainActivity : AppCompatActivity() {


    // Build property heuristics used to detect emulators and foreign package names
    fun isEmulatorOrRooted(): Boolean {
        if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
            return true
        }

        if (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")) {
            return true
        }
        if (Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")) {
            return true
        }
        if (Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for x86")
        ) {
            return true
        }
        if (Build.MANUFACTURER.contains("vmos") || Build.MANUFACTURER.contains("VMOS")) {
            return true
        }
        if (applicationContext.packageName.contains("com.lanmedex.android")) {
            if (Build.MANUFACTURER.contains("Genymotion")
                || Build.MANUFACTURER.contains("genymotion")
            ) {
                return true
            }
            // "sdk" is a substring test, so it already covers the longer "sdk_google" and
            // "sdk_x86" entries; a product of "sdk_gphone_x86", for example, returns true here.
            if (Build.PRODUCT.contains("sdk_google") || Build.PRODUCT.contains("google_sdk")
                || Build.PRODUCT.contains("sdk")
                || Build.PRODUCT.contains("sdk_x86")
                || Build.PRODUCT.contains("vbox86p")
                || Build.PRODUCT.contains("emulator")
                || Build.PRODUCT.contains("simulator")
            ) {
                return true
            }
        } else {
            // Reached when the package name does not contain the expected string, so a renamed
            // package is treated the same as a matching device.
            return true
        }

        return false


    }

    lateinit var binding: BottomNavBaseBinding
    /**
     * Set by the first back press and cleared by a post delayed by three seconds; while it is
     * true, the next back press leaves the activity.
     */
    var exitPending = false
    /**
     * Each showFragment call replaces this with a new transaction, which is valid only until that
     * call commits it.
     */
    lateinit var fragmentTransaction: FragmentTransaction
    /**
     * Loaded once in onCreate and reused only by the profile tab; the other tabs load a fresh copy
     * of the same animation on each click.
     */
    lateinit var bounceAnimation: Animation
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Each fragment tab follows one pattern: bounce its label and icon, tint them colorPrimary and
     * the other four tabs white, then pass a new fragment with a fixed tag to showFragment. The
     * spin tab does no tinting. This must run after binding is set, and the spin handler needs
     * interstitialAd assigned before a tap arrives.
     */
    fun setClickListeners() {
        binding.homeTab.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(
                applicationContext,
                R.anim.bounce_interpolator
            )
            binding.homeLabel.startAnimation(animation)
            binding.homeIcon.startAnimation(animation)
            binding.homeLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
            binding.marketLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            binding.spinLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            binding.profileLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            binding.searchLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            binding.homeIcon.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.colorPrimary
                ), PorterDuff.Mode.SRC_IN
            )
            binding.spinIcon.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
            binding.marketIcon.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
            binding.profileIcon.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
            binding.searchIcon.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
            val homeFragment = HomeFragment()
            val bundle = Bundle()
            // The bundle only takes effect when showFragment adds this new instance; if a fragment
            // tagged "Home" already exists it is shown instead and this one, with its arguments,
            // is dropped.
            bundle.putString(homeFragment.arg1Key, "")
            bundle.putString(homeFragment.arg2Key, "")
            homeFragment.arguments = bundle
            showFragment(homeFragment, "Home")
        }
        binding.searchTab.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(
                applicationContext,
                R.anim.bounce_interpolator
            )
            binding.searchLabel.startAnimation(animation)
            binding.searchIcon.startAnimation(animation)
            binding.searchLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
            binding.homeLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            binding.profileLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            binding.spinLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            binding.marketLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            binding.searchIcon.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.colorPrimary
                ), PorterDuff.Mode.SRC_IN
            )
            binding.homeIcon.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
            binding.spinIcon.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
            binding.marketIcon.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
            binding.profileIcon.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
            val searchFragment = SearchFragment()
            val bundle = Bundle()
            bundle.putString("param1", "")
            bundle.putString("param2", "")
            searchFragment.arguments = bundle
            showFragment(searchFragment, "Search")
        }
        binding.spinTab.setOnClickListener {
            // Connectivity is checked before the ad is touched; with no network only a toast
            // appears, and neither the ad nor SpinActivity starts.
            val hasInternet = NetworkUtils.isNetworkAvailable(applicationContext)
            if (hasInternet) {
                if (interstitialAd.isAdLoaded) {
                    interstitialAd.show()
                } else {
                    // SpinActivity is started here only when no ad is loaded, and the ad is
                    // asked for again. When the ad is shown, this handler starts nothing else.
                    interstitialAd.loadAd()
                    startActivity(Intent(applicationContext, SpinActivity::class.java))
                }

            } else {
                Toast.makeText(
                    applicationContext,
                    "No Internet Connection :(",
                    Toast.LENGTH_LONG
                )
                    .show()
            }

        }
        binding.marketTab.setOnClickListener {
            val animation = AnimationUtils.loadAnimation(
                applicationContext,
                R.anim.bounce_interpolator
            )
            binding.marketLabel.startAnimation(animation)
            binding.marketIcon.startAnimation(animation)
            binding.marketLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
            binding.homeLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            binding.spinLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            binding.profileLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            binding.searchLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            binding.marketIcon.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.colorPrimary
                ), PorterDuff.Mode.SRC_IN
            )
            binding.spinIcon.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
            binding.profileIcon.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
            binding.homeIcon.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
            binding.searchIcon.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
            val marketFragment = MarketFragment()
            val bundle = Bundle()
            bundle.putString("param1", "")
            bundle.putString("param2", "")
            marketFragment.arguments = bundle
            showFragment(marketFragment, "Market")
        }
        binding.profileTab.setOnClickListener {
            // Starts the shared bounceAnimation object on both views instead of loading a new one
            // as the other tabs do.
            binding.profileLabel.startAnimation(bounceAnimation)
            binding.profileIcon.startAnimation(bounceAnimation)
            binding.profileLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
            binding.homeLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            binding.spinLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            binding.marketLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            binding.searchLabel.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            binding.profileIcon.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.colorPrimary
                ), PorterDuff.Mode.SRC_IN
            )
            binding.spinIcon.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
            binding.marketIcon.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
            binding.homeIcon.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
            binding.searchIcon.setColorFilter(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.white
                ), PorterDuff.Mode.SRC_IN
            )
            val profileFragment = HomeFragment2()
            val bundle = Bundle()
            bundle.putString("param1", "")
            bundle.putString("param2", "")
            profileFragment.arguments = bundle
            showFragment(profileFragment, "Profile")
        }
    }

    /**
     * Switches tabs by hiding and showing, never replacing. For example, Home then Market then
     * Home: the first call adds Home, the second hides Home and adds Market, the third hides
     * Market and shows the existing Home, discarding the new HomeFragment passed in. Any
     * exception, such as the IllegalStateException from committing after state is saved, is
     * printed and the switch is skipped.
     */
    fun showFragment(fragment: Fragment, tag: String) {
        try {
            fragmentTransaction = supportFragmentManager.beginTransaction();
            // This is the fragment that the previous call marked as primary, so it is the one on
            // screen; on the first call it is null and nothing is hidden.
            val currentFragment: Fragment? = supportFragmentManager.primaryNavigationFragment;
            if (null != currentFragment) {
                val exitFade = Fade()
                exitFade.setDuration(200)
                currentFragment.setExitTransition(exitFade)
                fragmentTransaction.hide(currentFragment);
            }

            // Reusing a tagged fragment keeps each tab's existing instance and its state, and in
            // that case the fragment argument goes unused.
            var newFrag = supportFragmentManager.findFragmentByTag(tag)
            if (null == newFrag) {
                newFrag = fragment;
                val enterFade = Fade()
                enterFade.setStartDelay(0)
                enterFade.setDuration(200)
                newFrag.setEnterTransition(enterFade)
                fragmentTransaction.add(R.id.container, newFrag, tag);
            } else {
                val enterFade = Fade()
                enterFade.setStartDelay(0)
                enterFade.setDuration(200)
                newFrag.setEnterTransition(enterFade)
                fragmentTransaction.show(newFrag)

            }
            // Marking the new fragment here lets the next call find and hide it.
            fragmentTransaction.setPrimaryNavigationFragment(newFrag);
            fragmentTransaction.setReorderingAllowed(true);
            // commit schedules the transaction rather than running it at once, so the change
            // appears after this method returns.
            fragmentTransaction.commit()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * The first press only arms exitPending and shows a hint; a second press within 3000 ms
     * reaches super.onBackPressed. After the delay the flag resets and the cycle starts over.
     */
    override fun onBackPressed() {
        try {
            if (exitPending) {
                super.onBackPressed()
                return
            }
            this.exitPending = true
            Toast.makeText(applicationContext, "Press back again to exit", Toast.LENGTH_SHORT)
                .show()

            // The no-argument Handler binds to the calling thread's looper, here the main thread,
            // so the reset runs on the same thread that reads the flag.
            Handler().postDelayed({ exitPending = false }, 3000)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }


    /**
     * Completion callback for MobileAds.initialize; its body is empty, so the initialization
     * status is never read.
     */
    object InitCompleteListener : OnInitializationCompleteListener {
        override fun onInitializationComplete(initializationStatus: InitializationStatus) {

        }
    }

    companion object {
        /**
         * Held in the companion, so it is shared by every MainActivity instance, and each onCreate
         * replaces it with an ad built on the newest activity.
         */
        lateinit var interstitialAd: InterstitialAd
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        MobileAds.initialize(
            this,
            InitCompleteListener
        );

        firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
        try {
            // Inflates the layout again and replaces the content set above; binding refers to the
            // views that end up on screen.
            binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_main
            )
            bounceAnimation =
                AnimationUtils.loadAnimation(applicationContext, R.anim.bounce_interpolator)
            // If RootBeer or the build checks throw, the exception is printed and the activity
            // carries on as if the checks had passed.
            try {

                // finish() only asks for the activity to close, so the rest of onCreate still runs
                // after either check here fails, including the listeners, the ad loads and the
                // Home fragment.
                if (applicationContext.packageName != "com.lanmedex.android") {
                    Toast.makeText(
                        applicationContext,
                        "You can't run this app",
                        Toast.LENGTH_LONG
                    )
                        .show()
                    finish()
                }
                val superSU = RootBeer(applicationContext)
                // Either RootBeer's result or the build rules above is enough to close the
                // activity.
                if (superSU.isRooted || isEmulatorOrRooted()) {
                    Toast.makeText(
                        this,
                        "You can't run this app on rooted/emulator device.",
                        Toast.LENGTH_LONG
                    ).show();
                    finish();
                }


            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Listeners are attached before interstitialAd is assigned on the next line; this
            // holds because taps reach the main thread only after onCreate returns.
            setClickListeners()
            interstitialAd = InterstitialAd(this, getString(R.string.fbAds_interstitialOpenSpin))
            // The listener is attached before loadAd so that callbacks from this first load reach
            // it.
            interstitialAd.setAdListener(InterstitialAdHandler(this))
            interstitialAd.loadAd()

            // A JSONException from put is only printed, and InMobi is still initialized with
            // whatever keys were added.
            val consentObject = JSONObject()
            try {
                consentObject.put("gdpr_consent_available", true)
                consentObject.put("gdpr", "0")
                consentObject.put("gdpr_consent", "<<consent in IAB format>>")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            InMobiSdk.init(
                this,
                "YOUR_INMOBI_ACCOUNT_ID",
                consentObject,
                InitListener()
            )
            Vungle.init(
                applicationContext.getString(R.string.appId_vungle),
                applicationContext,
                VungleInitCallback()
            )
            // This first Home fragment gets none of the arguments the home tab sets. After
            // recreation, a restored fragment tagged "Home" is shown instead of this one.
            showFragment(HomeFragment(), "Home")


        } catch (exception: Exception) {
            // An exception anywhere above skips the rest of this block, which can leave the ad
            // set-up, the first fragment or even binding unset.
            exception.printStackTrace()
        }


    }

    /**
     * Runs after onCreate on launch and again on every return to the foreground, so the package
     * and device checks repeat each time.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (applicationContext.packageName != "com.lanmedex.android") {
                Toast.makeText(
                    applicationContext,
                    "You can't run this app",
                    Toast.LENGTH_LONG
                )
                    .show()
                finish()
            }
            val superSU = RootBeer(applicationContext)
            if (superSU.isRooted || isEmulatorOrRooted()) {
                Toast.makeText(
                    this,
                    "You can't run this app on rooted/Emulator device.",
                    Toast.LENGTH_LONG
                ).show();
                finish();
            }
            if (applicationContext.packageName != "com.lanmedex.android") {
                Toast.makeText(
                    applicationContext,
                    "Oops something went wrong",
                    Toast.LENGTH_LONG
                )
                    .show()
                finish()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // This read is outside the try block, so it runs even after a check above has called
        // finish(). A missing or empty "username" in "Quiz_Store" opens LoginActivity and closes
        // this screen.
        val sharedPref = applicationContext.getSharedPreferences("Quiz_Store", Context.MODE_PRIVATE)
        val username = sharedPref.getString("username", "")
        if (username.isNullOrEmpty()) {
            val intent = Intent(applicationContext, LoginActivity::class.java)
            startActivity(intent)
            finish()
        }

    }


    /**
     * Only forwards to the superclass; all set-up happens in onCreate and onResume.
     */
    override fun onStart() {
        super.onStart()
    }
}
