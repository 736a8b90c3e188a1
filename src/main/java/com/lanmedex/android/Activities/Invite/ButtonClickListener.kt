/*
 * Handles InviteActivity clicks by action code: 0 closes the activity, 1 hides the popup and any
 * other code throws.
 */
package com.lanmedex.android.Activities.Invite

import android.view.View

class ButtonClickListener(private val action: Int, private val activity: InviteActivity): View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            0 -> activity.finish()
            1 -> activity.binding.rlPopup.visibility = View.GONE
            else -> throw NullPointerException()
        }
    }
}
