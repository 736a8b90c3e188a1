/*
 * Reloads the first page through fetchTransactions when the user swipes down, or shows a
 * no-connection toast when the network check fails.
 */
package app.transactions.ui

import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.NetworkUtils

class RefreshListener(private val fragment: CreditTransactionsFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        if(NetworkUtils.isNetworkAvailable(fragment.activity!!.applicationContext)) {
            fragment.fetchTransactions()
        } else {
            Toast.makeText(fragment.activity!!, "No Internet Connection :(", Toast.LENGTH_LONG).show()
        }
    }

}
