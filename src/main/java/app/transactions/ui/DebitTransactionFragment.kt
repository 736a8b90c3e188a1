/*
 * Requests the user's debit transactions when the view is created, and shows them in a list once a
 * response is passed to displayTransactions. onCreateView first logs a screen view to Firebase
 * Analytics. It then builds a JSON body from values stored in PrefStore plus the app's device
 * info, and enqueues the call with a bearer token and an encrypted API secret. The view is
 * returned before any response arrives, so the list stays empty until displayTransactions runs.
 */
package app.transactions.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiService
import app.api.ApiService.RetrofitModule
import app.databinding.RecyclerBaseBinding
import app.model.transaction.Transaction
import app.model.transaction.TransactionsResponse
import app.transactions.ui.adapter.TransactionAdapter
import app.util.CryptoUtil
import app.util.PrefStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.lanmedex.android.AppController
import com.lanmedex.android.R

class DebitTransactionFragment : Fragment() {

    private val tag = DebitTransactionFragment::class.java.simpleName
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var binding: RecyclerBaseBinding

    /**
     * Stays null until displayTransactions builds an adapter, and is replaced on each later call.
     */
    private var adapter: TransactionAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(ARG_PARAM1)
            it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_debit_trans,
            container, false
        )
        // Analytics errors are caught and printed here, so the transactions request below still
        // runs.
        try {
            // The fragment must be attached to an activity: the `!!` throws here and in every
            // later `activity!!` otherwise.
            firebaseAnalytics = FirebaseAnalytics.getInstance(activity!!.applicationContext)
            firebaseAnalytics?.setCurrentScreen(
                activity!!, "ScreenView_DebitTransactions",
                tag
            )
            val params = Bundle()
            firebaseAnalytics?.logEvent(
                "screenView_debitTransactions",
                params
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val retrofit = RetrofitModule.retrofit
        val params = JsonObject()

        // Only userId is asserted non-null, so a missing userId throws. A missing email, username
        // or timezone is added to the body as JSON null, because Gson's addProperty stores a null
        // string that way.
        params.addProperty("userId", PrefStore.getString(activity!!.applicationContext, "userId")!!)
        params.addProperty("email", PrefStore.getString(activity!!.applicationContext, "email"))
        params.addProperty("username", PrefStore.getString(activity!!.applicationContext, "username"))
        params.addProperty("timezone", PrefStore.getString(activity!!.applicationContext, "timezone"))
        params.add("deviceInfo", AppController.deviceParams)
        val apiService = retrofit.create(ApiService::class.java)

        // The header value is "bearer " followed by the decrypted stored token. Line breaks are
        // stripped from the encrypted secret because an HTTP header value cannot contain them.
        val call = apiService.getDebitTransactions(params, "bearer " + CryptoUtil.decrypt(PrefStore.getString(activity!!.applicationContext, "token")),
                CryptoUtil.encrypt(AppController.apiSecret()).toString().replace("\n", ""))

        // The request is asynchronous, and the callback is given this fragment. If the service
        // returns no call, nothing is sent.
        call?.enqueue(DebitTransactionsCallback(this))

        return binding.root
    }

    /**
     * Builds a new adapter and layout manager from the response each time it is called. Any
     * exception is printed rather than thrown, which leaves the list as it was.
     */
    fun displayTransactions(transactionsResponse: TransactionsResponse) {
        try {
            // A response with no transactions list leaves the screen unchanged.
            transactionsResponse.transactions ?: return


            // The cast needs the list to be an ArrayList. Any other list type throws, and the
            // catch below skips the display.
            adapter = TransactionAdapter(activity!!.applicationContext, transactionsResponse.transactions as ArrayList<Transaction>)
            binding.recyclerView.layoutManager = LinearLayoutManager(activity!!.applicationContext)
            binding.recyclerView.adapter = adapter

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Keys for the argument bundle read in onCreate.
     */
    companion object {
        private val ARG_PARAM1 = "param1"
        private val ARG_PARAM2 = "param2"
    }
}
