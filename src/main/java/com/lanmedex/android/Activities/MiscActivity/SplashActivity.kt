/*
 * Splash screen that shows an animated logo and then routes the user. After 700 ms the logo
 * becomes visible and bounces for 1000 ms. At 1800 ms it opens LoginActivity when no username is
 * stored in the "Quiz_Store" preferences, otherwise MainActivity, and finishes. If the running
 * package name is not the expected one, it shows a toast and finishes without opening anything.
 */
package com.lanmedex.android.Activities.MiscActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanmedex.android.Activities.Login.LoginActivity
import com.lanmedex.android.Base.MainActivity
import com.lanmedex.android.R
import app.databinding.ImageLayoutBinding
import androidx.appcompat.app.AppCompatActivity

class SplashActivity : AppCompatActivity() {

    lateinit var binding: ImageLayoutBinding
    lateinit var bounceAnimation : Animation

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        binding= DataBindingUtil.setContentView(this, R.layout.activity_splash)

        bounceAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.bounce_interpolator)
        // This replaces whatever duration the animation resource sets.
        bounceAnimation.duration = 1000

        val firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)

        // Handler() with no argument binds to the main looper here. Neither posted runnable is
        // removed anywhere in this class, so both run on their delay.
        Handler().postDelayed({
            binding.ivLogo.visibility = View.VISIBLE
            binding.ivLogo.startAnimation(bounceAnimation)
        }, 700)

        Handler().postDelayed({
            if (applicationContext.packageName.equals("com.lanmedex.android")){
                val settings = applicationContext.getSharedPreferences("Quiz_Store", Context.MODE_PRIVATE)
                // The "" default means a missing key and an empty value both send the user to
                // login.
                if (settings.getString("username", "").isNullOrEmpty()){
                    val intent = Intent(this@SplashActivity, LoginActivity::class.java)
                    startActivity(intent)
                } else {
                    val intent = Intent(this@SplashActivity, MainActivity::class.java)
                    startActivity(intent)
                }

                finish()
            } else {
                Toast.makeText(applicationContext, "You can't run this app", Toast.LENGTH_LONG).show()
                finish()
            }


        }, 1800)
    }
}
