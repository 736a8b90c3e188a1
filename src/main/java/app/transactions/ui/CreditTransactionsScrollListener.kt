package app.transactions.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.transaction.Transaction
import com.google.gson.JsonObject
import com.lanmedex.android.AppController
import app.api.ApiService
import app.api.ApiService.RetrofitModule
import app.util.CryptoUtil
import app.util.PrefStore

/**
 * Requests the next page when the last row comes into view, showing a placeholder row while the
 * request runs.
 */
class CreditTransactionsScrollListener(private val fragment: CreditTransactionsFragment): RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Don't do anything here
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Get the total number of visible items on screen
        val visibleItemCount = recyclerView.layoutManager?.childCount
        // Get the total number of items
        val totalItemCount = recyclerView.layoutManager?.itemCount
        // The position of the first visible item
        val firstVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        // The bottom is reached when visible plus first-visible position reaches the total. For
        // example, 8 visible rows from position 12 with 20 items gives 8 + 12 = 20 >= 20.
        // isLoading stops repeated scroll events from starting more requests.
        if (visibleItemCount!=null && !fragment.isLoading && visibleItemCount + firstVisibleItemPosition >= totalItemCount!!){
            // this means we are at the bottom of the recycler view
            fragment.isLoading=true
            // The placeholder row is added before the request. CreditTransactionsCallback removes
            // it on every outcome.
            fragment.transactions.add(Transaction())
            fragment.adapter?.notifyDataSetChanged()

            // make api call to fetch more transactions
            val retrofit = RetrofitModule.retrofit
            val params = JsonObject()

            //create json objects
            params.addProperty("userId", PrefStore.getString(fragment.activity!!.applicationContext, "userId")!!)
            params.addProperty("email", PrefStore.getString(fragment.activity!!.applicationContext, "email"))
            params.addProperty("username", PrefStore.getString(fragment.activity!!.applicationContext, "username"))
            params.addProperty("timezone", PrefStore.getString(fragment.activity!!.applicationContext, "timezone"))
            // The size is read after the placeholder was added, so it is taken off: 20 loaded rows
            // give an offset of 20.
            params.addProperty("offset", fragment.transactions.size - 1)

            params.add("deviceInfo", AppController.deviceParams)
            val apiService = retrofit.create(ApiService::class.java)
            val call = apiService.getCreditTransactions(params, "bearer " + CryptoUtil.decrypt(PrefStore.getString(fragment.activity!!.applicationContext, "token")), CryptoUtil.encrypt(AppController.apiSecret()).toString().replace("\n", ""))
            // The result is appended to the list rather than replacing it.
            call?.enqueue(CreditTransactionsCallback(fragment))
        }
    }
}
