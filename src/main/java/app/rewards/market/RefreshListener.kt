/*
 * Swipe-to-refresh handler that calls fetchProducts on its fragment when a network is available
 * and otherwise shows a toast.
 */
package app.rewards.market

import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.NetworkUtils

class RefreshListener(private val fragment: MarketFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The network is checked on each swipe.
        if(NetworkUtils.isNetworkAvailable(fragment.activity!!.applicationContext)){
            //Internet connection available
            fragment.fetchProducts()
        }
        else {
            Toast.makeText(fragment.activity!!, "No Internet Connection :(", Toast.LENGTH_LONG).show()
        }
    }
}
