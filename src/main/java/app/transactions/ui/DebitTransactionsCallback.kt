/*
 * Handles the reply to a debit transaction request for DebitTransactionFragment. A 200 reply with
 * success true goes to displayTransactions. A false flag shows the server's error text, and any
 * other status or a failed call shows a generic toast. No loading row or refresh state is touched,
 * and a null body or detached fragment only logs.
 */
package app.transactions.ui

import android.widget.Toast
import app.model.transaction.TransactionsResponse as TransactionResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DebitTransactionsCallback(private val fragment: DebitTransactionFragment): Callback<TransactionResponse> {

    override fun onResponse(call: Call<TransactionResponse>, response: Response<TransactionResponse>?) {

        try {
            val status = response?.raw()?.code
            if(status==200) {
                val response = response?.body()
                if(response!!.success!!){
                    fragment.displayTransactions(response)
                } else {
                    Toast.makeText(fragment.activity!!.applicationContext, response.error, Toast.LENGTH_LONG).show()
                }
            } else {
                Toast.makeText(fragment.activity!!.applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<TransactionResponse>, t: Throwable) {
        try {
            Toast.makeText(fragment.activity!!.applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
        } catch (e: Exception){
            e.printStackTrace()
        }
    }
}
