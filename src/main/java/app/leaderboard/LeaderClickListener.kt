/*
 * On a row tap, checks connectivity, then asks the owning SearchFragment to search by that
 * leader's id, or shows a toast when offline.
 */
package app.leaderboard

import android.view.View
import android.widget.Toast
import app.api.NetworkUtils

class LeaderClickListener(private val adapter: LeaderAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (NetworkUtils.isOnline(adapter.context!!)) {
            // The adapter's fragment must be a SearchFragment and the leader's id must be
            // non-null, or the tap throws.
            val fragment: SearchFragment = adapter.fragment as SearchFragment
            val id = this.adapter.items[position].id!!
            fragment.submitSearch(id)
        } else Toast.makeText(adapter.context, "No Internet Connection :(", Toast.LENGTH_LONG).show()
    }
}
