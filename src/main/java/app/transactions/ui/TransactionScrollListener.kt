/*
 * Watches the transaction list as it scrolls and requests the next page once the last row comes
 * into view. It marks the fragment as loading and appends an empty Transaction as a placeholder
 * row. It then builds the same request body as the first load plus an offset, and hands the reply
 * to TransactionCallback, which removes the placeholder and appends the page.
 */
package app.transactions.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiService
import app.api.ApiService.RetrofitModule
import app.model.transaction.Transaction
import app.util.CryptoUtil
import app.util.PrefStore
import com.google.gson.JsonObject
import com.lanmedex.android.AppController

class TransactionScrollListener(val fragment: AllTransactionsFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val visibleItemCount = recyclerView.layoutManager?.childCount
        val totalItemCount = recyclerView.layoutManager?.itemCount

        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
        if (visibleItemCount != null) {
            // Fires once the visible rows reach the end of the list. For example, 5 visible rows
            // starting at position 15 of 20 give 20 >= 20. The isLoading check stops later scroll
            // events from starting another request before the callback clears it.
            if (!fragment.isLoading && visibleItemCount + firstVisibleItem >= (totalItemCount ?: throw NullPointerException())) {
                // Show a loading row and request the next page starting at the current list size
                fragment.isLoading = true
                fragment.transactionList.add(Transaction())
                fragment.adapter?.notifyDataSetChanged()
                // A detached fragment has no activity, so this throws after the placeholder row
                // has already been added.
                val context = fragment.activity?.applicationContext?:throw NullPointerException()
                val jsonObject = JsonObject()
                jsonObject.addProperty("userId", PrefStore.getString(context, "userId")!!)
                jsonObject.addProperty("email", PrefStore.getString(context, "email"))
                jsonObject.addProperty("username", PrefStore.getString(context, "username"))
                jsonObject.addProperty("timezone", PrefStore.getString(context, "timezone"))
                // The size here already includes the placeholder row added above, so it is left
                // out: with 20 transactions loaded, offset is sent as 20.
                jsonObject.addProperty("offset", fragment.transactionList.size - 1)
                jsonObject.add("deviceInfo", AppController.deviceParams)
                val retrofit = RetrofitModule.retrofit
                val apiService = retrofit.create(ApiService::class.java)
                val token = "bearer " + CryptoUtil.decrypt(PrefStore.getString(context, "token"))
                // Uses the same header values as loadTransactions: the decrypted bearer token and
                // the encrypted secret with line breaks removed.
                val call = apiService.getTransactions(jsonObject, token, CryptoUtil.encrypt(AppController.apiSecret()).toString().replace("\n", ""))
                call?.enqueue(TransactionCallback(fragment))

            }
        }

    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

    }
}
