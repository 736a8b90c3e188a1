/*
 * Hides AddInviteActivity's loader overlay; callers post it onto the UI thread.
 */
package app.ui.invite

import android.view.View
import com.lanmedex.android.Activities.Invite.AddInviteActivity

object HideLoaderRunnable : Runnable {
    override fun run() {
        AddInviteActivity.binding.rlLoader.visibility = View.GONE
    }

}
