/*
 * Handles a tap on a search result. When online it submits a search for that user's id through the
 * SearchFragment; otherwise it shows a toast.
 */
package app.leaderboard

import android.view.View
import android.widget.Toast
import app.api.NetworkUtils

class SearchClickListener(private val adapter: SearchAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (NetworkUtils.isOnline(adapter.context!!)) {
            // Throws if the adapter's fragment is not a SearchFragment or the user id is null.
            val fragment: SearchFragment = adapter.fragment as SearchFragment
            val id = adapter.items[position].id!!
            fragment.submitSearch(id)
        } else Toast.makeText(adapter.context, "No Internet Connection :(", Toast.LENGTH_LONG).show()
    }
}
