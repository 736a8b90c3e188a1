/*
 * Handles the reply to a next-page request started by TransactionScrollListener. A successful
 * reply goes to appendTransactions, which removes the placeholder row and adds the page. A false
 * success flag, a non-200 code or a thrown exception instead calls removeLoadingItem, which drops
 * the placeholder and clears isLoading, and shows the server error or a generic toast. A network
 * failure only stops the refresh spinner and shows the toast.
 */
package app.transactions.ui

import android.widget.Toast
import app.model.transaction.TransactionsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionCallback(val fragment: AllTransactionsFragment) : Callback<TransactionsResponse> {
    override fun onFailure(call: Call<TransactionsResponse>?, t: Throwable) {
        try {
            fragment.hideRefresh()
            Toast.makeText(fragment.activity!!.applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
        } catch (ex:Exception) {
            ex.printStackTrace()
            fragment.hideRefresh()
        }
    }

    override fun onResponse(call: Call<TransactionsResponse>?, response: Response<TransactionsResponse>?) {
        try {
            if (response != null && response.code() == 200) {
                val transactionResponse = response.body() as TransactionsResponse
                if (transactionResponse.success!!) {
                    fragment.appendTransactions(transactionResponse)
                } else {
                    fragment.removeLoadingItem()
                    // The safe call skips the toast when the fragment is no longer attached.
                    fragment.activity?.let { Toast.makeText(it.applicationContext, transactionResponse.error, Toast.LENGTH_LONG).show() }
                }
            } else {
                fragment.removeLoadingItem()
                fragment.activity?.let { Toast.makeText(it.applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show() }
            }
        } catch (ex:Exception) {
            ex.printStackTrace()
            fragment.removeLoadingItem()
        }

    }

}
