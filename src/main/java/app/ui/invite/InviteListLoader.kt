/*
 * Fills InviteActivity's list from an InvitesResponse. It toggles the empty label by invite count,
 * attaches a new InviteSearchAdapter with a vertical linear layout, and stops refreshing, so it
 * must run on the UI thread.
 */
package app.ui.invite

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import api.invite.InvitesResponse
import com.lanmedex.android.Activities.Invite.InviteActivity

class InviteListLoader(private val activity: InviteActivity, private val response: InvitesResponse) : Runnable {
    override fun run() {
        // A null invites list throws here, before any view changes.
        if (response.invites!!.size > 0) {
            activity.binding.tvEmpty.visibility = View.GONE
        } else {
            activity.binding.tvEmpty.visibility = View.VISIBLE
        }
        activity.adapter =
                InviteSearchAdapter(activity, activity.applicationContext, response.invites!!)
        activity.binding.recyclerView.layoutManager = LinearLayoutManager(activity.applicationContext)
        activity.binding.recyclerView.adapter = activity.adapter
        activity.stopRefreshing()
    }

}
