/*
 * Shows the page named by the "url" intent extra in a WebView with JavaScript and built-in zoom
 * enabled. The back key walks back through the WebView history first and finishes the activity
 * only when no earlier page remains.
 */
package com.lanmedex.android.Activities.MiscActivity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebChromeClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanmedex.android.R
import app.databinding.ActivityWebBinding

class WebActivity : AppCompatActivity() {

    lateinit var binding: ActivityWebBinding

    lateinit var firebaseAnalytics : FirebaseAnalytics

    /**
     * The annotation silences lint's warning about enabling JavaScript below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)

        firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)

        val params = Bundle()
        firebaseAnalytics.logEvent("screenView_webView", params)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_web)
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.builtInZoomControls = true

        // extract extra from intent
        if (intent.hasExtra("url")) {
            // Loading is guarded by hasExtra, so without the extra the WebView stays blank.
            binding.webView.loadUrl(intent.getStringExtra("url").toString())
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Returning true consumes the key so the page steps back instead of the screen
                // closing. Without history, finish() runs and the event still reaches
                // super.onKeyDown.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                    return true
                }
                finish()
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
