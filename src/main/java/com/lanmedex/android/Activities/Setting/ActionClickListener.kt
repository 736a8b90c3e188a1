/*
 * Turns a click on one settings row into its action, chosen by the fixed index each listener gets
 * in SettingActivity.setupClickListeners. Rows 0 and 1 open ChangeActivity, but only when the
 * network is up. Rows 2, 3, 4, 6 and 7 first log an analytics event through
 * SettingActivity.getAnalytics, then open the store page, a prefilled mail draft or an in-app web
 * page. Row 5 closes the screen. The activity is both the launching context and the holder of the
 * analytics instance, so clicks rely on that activity's onCreate having run.
 */
package com.lanmedex.android.Activities.Setting

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.lanmedex.android.Activities.MiscActivity.WebActivity
import app.api.NetworkUtils
import de.cketti.mailto.EmailIntentBuilder

/**
 * Handles the settings entries; [index] selects the action.
 */
class ActionClickListener(
    private val index: Int,
    private val activity: SettingActivity
) : View.OnClickListener {

    /**
     * Any index outside 0 to 7 falls to the empty else branch, so such a click does nothing.
     */
    override fun onClick(view: View) {
        when (index) {
            // Only the extra's key differs from index 1 ("username" here, "account" there).
            // Without a connection a long toast is shown and nothing is started.
            0 -> if (NetworkUtils.isNetworkAvailable(activity.applicationContext)) {
                val intentChange = Intent(activity.applicationContext, ChangeActivity::class.java)
                intentChange.putExtra("username", true)
                activity.startActivity(intentChange)
            } else {
                Toast.makeText(
                    activity.applicationContext,
                    "No Internet Connection :(",
                    Toast.LENGTH_LONG
                ).show()
            }
            1 -> if (NetworkUtils.isNetworkAvailable(activity.applicationContext)) {
                val intentChange = Intent(activity.applicationContext, ChangeActivity::class.java)
                intentChange.putExtra("account", true)
                activity.startActivity(intentChange)
            } else {
                Toast.makeText(
                    activity.applicationContext,
                    "No Internet Connection :(",
                    Toast.LENGTH_LONG
                ).show()
            }
            2 -> {
                val bundle = Bundle().apply {
                }
                // The event is logged before the launch, so it is counted even when the first
                // store link cannot be opened.
                SettingActivity.getAnalytics(activity).logEvent("setting_rate", bundle)
                val appPackageName: String = activity.getPackageName()
                // The market scheme is tried first. If no installed app handles it, startActivity
                // throws ActivityNotFoundException and the same package id is opened as a web page
                // instead.
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
            }
            3 -> {
                val bundle = Bundle().apply {
                }
                SettingActivity.getAnalytics(activity).logEvent("setting_report", bundle)
                // Missing username or email entries fall back to an empty string, so the body then
                // shows the label with nothing after it.
                val username = "<br/>Username: " + activity.applicationContext
                    .getSharedPreferences(
                        "Quiz_Store",
                        Context.MODE_PRIVATE
                    )
                    .getString("username", "")
                val email = "<br/>Email: " + activity.applicationContext.getSharedPreferences(
                    "Quiz_Store",
                    Context.MODE_PRIVATE
                )
                    .getString("email", "")
                val emailIntent =
                    EmailIntentBuilder.from(activity.applicationContext)
                emailIntent.to("support@app.example")
                emailIntent.subject("Report a problem")
                // The body uses <br/> tags as line breaks. For example, user "u1" with no stored
                // email gives "Hi,", then "Username: u1", then "Email:", then the version line,
                // ending with "Report: " for the user to type after.
                emailIntent.body("Hi," + "<br/>" + username + email + "<br/>" + "Version Name: " + "1.1.857" + "<br/><br/>" + "Report: ")
                emailIntent.start()
            }
            4 -> {
                val bundle = Bundle().apply {
                }
                SettingActivity.getAnalytics(activity).logEvent("setting_feedback", bundle)
                // Same draft as the report branch; only the analytics event, the subject and the
                // closing prompt differ.
                val username = "<br/>Username: " + activity.applicationContext
                    .getSharedPreferences(
                        "Quiz_Store",
                        Context.MODE_PRIVATE
                    )
                    .getString("username", "")
                val email = "<br/>Email: " + activity.applicationContext.getSharedPreferences(
                    "Quiz_Store",
                    Context.MODE_PRIVATE
                )
                    .getString("email", "")
                val emailIntent =
                    EmailIntentBuilder.from(activity.applicationContext)
                emailIntent.to("support@app.example")
                emailIntent.subject("Feedback")
                emailIntent.body("Hi," + "<br/>" + username + email + "<br/>" + "Version Name: " + "1.1.857" + "<br/><br/>" + "Feedback: ")
                emailIntent.start()
            }
            // Only the back arrow uses this index; it closes the settings screen without logging
            // an event.
            5 -> activity.finish()
            6 -> {
                val bundle = Bundle().apply {
                }
                SettingActivity.getAnalytics(activity).logEvent("setting_privacy", bundle)
                // WebActivity receives the page address in the "url" extra; index 7 does the same
                // with the terms page.
                val intent = Intent(activity.applicationContext, WebActivity::class.java)
                intent.putExtra("url", "https://app.example/privacy.html")
                activity.startActivity(intent)
            }
            7 -> {
                val bundle = Bundle().apply {
                }
                SettingActivity.getAnalytics(activity).logEvent("setting_terms", bundle)
                val intent = Intent(activity.applicationContext, WebActivity::class.java)
                intent.putExtra("url", "https://app.example/terms.html")
                activity.startActivity(intent)
            }
            else -> {
            }
        }
    }
}
