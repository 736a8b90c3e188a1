/*
 * Pull-to-refresh handler that reloads the first page through the fragment when a network is
 * available, and otherwise shows a no-connection toast.
 */
package app.transactions.ui

import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.NetworkUtils

class SwipeRefreshListener(val fragment: AllTransactionsFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        if(NetworkUtils.isNetworkAvailable(fragment.activity!!.applicationContext)) {
         fragment.loadTransactions()
        }
        else{
            Toast.makeText(fragment.activity!!, "No Internet Connection :(", Toast.LENGTH_LONG).show()
        }
    }
}
