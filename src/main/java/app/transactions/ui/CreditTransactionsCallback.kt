/*
 * Handles the reply to a next-page request sent by CreditTransactionsScrollListener. A 200 reply
 * whose body has success true goes to the fragment's appendTransactions. Every other outcome drops
 * the placeholder row through removeLoadingItem and shows a toast, using the server's error text
 * when the flag is false.
 */
package app.transactions.ui

import android.widget.Toast
import app.model.transaction.TransactionsResponse as TransactionResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreditTransactionsCallback(private val fragment: CreditTransactionsFragment): Callback<TransactionResponse>{

    override fun onResponse(call: Call<TransactionResponse>, response: Response<TransactionResponse>?) {

        try {
            val status = response?.raw()?.code
            if(status==200) {
                val response = response?.body()
                // A null body or null success flag throws here, so the catch below treats it like
                // any other failure.
                if(response!!.success!!){
                    fragment.appendTransactions(response)
                } else {
                    fragment.removeLoadingItem()
                    fragment.activity?.let { Toast.makeText(it.applicationContext, response.error, Toast.LENGTH_LONG).show() }
                }
            } else {
                fragment.removeLoadingItem()
                fragment.activity?.let { Toast.makeText(it.applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show() }
            }
        }catch (e: Exception){
            fragment.removeLoadingItem()
            fragment.activity?.let { Toast.makeText(it.applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show() }
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<TransactionResponse>, t: Throwable) {
        try {
            fragment.removeLoadingItem()
            // With no activity the !! throws after the placeholder is already gone, and the catch
            // only logs it.
            Toast.makeText(fragment.activity!!.applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
        } catch (e: Exception){
            e.printStackTrace()
        }
    }
}
