/*
 * Shows the invite-code screen. onCreate logs a screen-view event and fills the code field from
 * stored preferences. It then gives three views InviteButtonListener instances, each with its own
 * action code.
 */
package com.lanmedex.android.Activities.Invite

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanmedex.android.R
import app.databinding.InviteBindingBase
import unnamed.InviteButtonListener

class AddInviteActivity : AppCompatActivity() {

    lateinit var firebaseAnalytics: FirebaseAnalytics

    companion object {
        /**
         * The binding is kept in the companion object, so it is shared by all instances and
         * reachable without an activity reference. Each onCreate overwrites it with the newest
         * screen's binding.
         */
        lateinit var binding: InviteBindingBase
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_invite)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_invite)
        firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
        val bundle = Bundle()
        firebaseAnalytics.logEvent("screenView_addInvite", bundle)

        // The value is read from the private "Quiz_Store" preferences file under "inviteCode", and
        // an empty string is used when none is stored.
        binding.tvInviteCode.setText(
            applicationContext.getSharedPreferences("Quiz_Store", Context.MODE_PRIVATE).
            getString("inviteCode","")
        )

        // One listener class serves all three views, and the codes 0, 1 and 2 tell them apart.
        binding.cvSave.setOnClickListener(InviteButtonListener(0, this))
        binding.ivBack.setOnClickListener(InviteButtonListener(1, this))
        binding.cvInvite.setOnClickListener(InviteButtonListener(2, this))
    }

}
