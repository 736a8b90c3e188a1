/*
 * On pull-to-refresh, reloads the profile and dashboard when online; otherwise it hands off to the
 * fragment's offline handling and shows a toast. activity!! throws if the fragment has detached.
 */
package app.home

import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.NetworkUtils

class SwipeRefreshListener(val homeFragment: HomeFragment2) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        if(NetworkUtils.isOnline(homeFragment.activity!!.applicationContext)) {
            homeFragment.refreshProfile()
            homeFragment.refreshDashboard()
        }else{
            homeFragment.handleOfflineRefresh()
            Toast.makeText(homeFragment.activity!!, "No Internet Connection :(", Toast.LENGTH_LONG).show()
        }
    }
}
