/*
 * Handles the pull-to-refresh gesture. When online it reloads the leaderboard through the
 * fragment; when offline it ends the refresh itself and shows a toast.
 */
package app.leaderboard

import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.NetworkUtils

class RefreshListener(private val fragment: SearchFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Requires an attached fragment, because activity is force-unwrapped.
        if (NetworkUtils.isOnline(fragment.activity!!.applicationContext)) fragment.loadLeaderboard()
        else {
            fragment.hideRefreshing()
            Toast.makeText(fragment.activity!!, "No Internet Connection :(", Toast.LENGTH_LONG).show()
        }
    }
}
