/*
 * Shows the user's transactions in a pull-to-refresh list and loads more pages as the user
 * scrolls. onCreateView logs a screen view, fetches the first page when online and attaches the
 * refresh and scroll listeners. loadTransactions sends the request, and showTransactions installs
 * the list and a new adapter. The list, the adapter and isLoading are shared with
 * TransactionScrollListener and TransactionCallback. Those classes add a placeholder row, fetch
 * the next page and then call removeLoadingItem or appendTransactions.
 */
package app.transactions.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiService
import app.api.ApiService.RetrofitModule
import app.databinding.RecyclerRefreshBindingBase
import app.model.transaction.Transaction
import app.model.transaction.TransactionsResponse
import app.transactions.ui.adapter.AllTransactionAdapter
import app.util.CryptoUtil
import app.api.NetworkUtils
import app.util.PrefStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.lanmedex.android.AppController
import com.lanmedex.android.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AllTransactionsFragment : Fragment() {
    internal lateinit var binding: RecyclerRefreshBindingBase
    /**
     * Backing list handed to the adapter. The scroll listener and appendTransactions change it in
     * place, so showTransactions must assign it before any scroll-driven paging runs.
     */
    internal lateinit var transactionList: ArrayList<Transaction>
    var adapter: AllTransactionAdapter? = null
    /**
     * The scroll listener sets this when a page request starts, and removeLoadingItem clears it,
     * so only one next-page request runs at a time.
     */
    var isLoading = false
    lateinit var firebaseAnalytics: FirebaseAnalytics
    val TAG = AllTransactionsFragment::class.java.simpleName
    /**
     * Fetches the first page, with no offset, and replaces whatever is shown; used for the first
     * load and for pull-to-refresh.
     */
    fun loadTransactions() {
        val retrofit = RetrofitModule.retrofit
        val context = activity!!.applicationContext
        val jsonObject = JsonObject().apply {
            // userId is asserted non-null, so a missing stored id throws here before any request
            // is sent.
            addProperty("userId", PrefStore.getString(context, "userId")!!)
            addProperty("email", PrefStore.getString(context, "email"))
            addProperty("username", PrefStore.getString(context, "username"))
            addProperty("timezone", PrefStore.getString(context, "timezone"))
            add("deviceInfo", AppController.deviceParams)
        }
        val apiService = retrofit.create(ApiService::class.java)
        // The stored token is kept encrypted and is decrypted here for the bearer header. The API
        // secret is encrypted for each call, and its line breaks are removed so it fits in a
        // single header value.
        val token = "bearer " + CryptoUtil.decrypt(PrefStore.getString(context, "token"))
        val call = apiService.getTransactions(jsonObject, token, CryptoUtil.encrypt(AppController.apiSecret()).toString().replace("\n", ""))
        call?.enqueue(object : Callback<TransactionsResponse> {
            override fun onResponse(call: Call<TransactionsResponse>?, response: Response<TransactionsResponse>?) {
                try {
                    // Only code 200 counts as a reply. Any other code shows the generic toast. A
                    // null body makes the cast throw, and the catch below stops the spinner and
                    // shows the same toast while the fragment is attached.
                    if (response != null && response.code() == 200) {
                        val transRequest = response.body() as TransactionsResponse
                        // success is asserted non-null; a reply without it throws and lands in the
                        // catch.
                        if (transRequest.success!!) {
                            showTransactions(transRequest)
                        } else {
                            Toast.makeText(activity!!.applicationContext, transRequest.error, Toast.LENGTH_LONG).show()
                        }
                        hideRefresh()
                    } else {
                        Toast.makeText(activity!!.applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
                        hideRefresh()
                    }

                } catch (ex: Exception) {
                    ex.printStackTrace()
                    hideRefresh()
                    activity?.let { Toast.makeText(it.applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show() }
                }


            }

            override fun onFailure(call: Call<TransactionsResponse>?, t: Throwable) {
                try {
                    hideRefresh()
                    // If the fragment is detached, activity is null and this throws; the catch
                    // still clears the spinner.
                    Toast.makeText(activity!!.applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    hideRefresh()
                }

            }
        })
    }

    /**
     * Expects the last row to be the placeholder added by the scroll listener; on an empty list
     * removeAt throws IndexOutOfBoundsException.
     */
    fun removeLoadingItem() {
        isLoading = false
        transactionList.removeAt(transactionList.size-1)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Replaces the list and builds a new adapter and layout manager on every call, so pages
     * appended before a refresh are dropped.
     */
    fun showTransactions(transactionsResponse: TransactionsResponse) {
        try {
            val transactionsList = transactionsResponse.transactions
            // A missing list leaves the current rows on screen and only stops the spinner.
            if(transactionsList==null) {
                hideRefresh()
                return
            }
            transactionList = ArrayList()
            transactionList = transactionsList
            // The adapter holds this same list object, so later addAll and notifyDataSetChanged
            // calls show up without building a new adapter.
            adapter = AllTransactionAdapter(activity!!.applicationContext, transactionList)
            binding.recyclerView.layoutManager = LinearLayoutManager(activity!!.applicationContext)
            binding.recyclerView.adapter = adapter
            hideRefresh()
        } catch (ex:Exception) {
            ex.printStackTrace()
        }
    }

    fun appendTransactions(response: TransactionsResponse) {
        try {
            val transactionsList = response.transactions

            if (transactionsList == null) {
                // removeLoadingItem also clears isLoading, so after a null page the next scroll
                // can request again.
                removeLoadingItem()
                return
            }
            isLoading = false
            // The placeholder must be removed before addAll, or it would sit between the old page
            // and the new one.
            removeLoadingItem()
            transactionList.addAll(transactionsList)
            adapter?.notifyDataSetChanged()
        } catch (ex:Exception) {
            ex.printStackTrace()
        }

    }

    fun hideRefresh() {
        try {
            // Network callbacks may run off the main thread, so the spinner change is posted to
            // the UI thread. If the fragment is detached, activity!! throws and the catch swallows
            // it.
            activity!!.runOnUiThread { binding.swipeRefresh.isRefreshing = false }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_all_trans, container, false)
        try {
            activity!!.let {
                it.let {
                    firebaseAnalytics = FirebaseAnalytics.getInstance(it.applicationContext)
                }
                firebaseAnalytics.setCurrentScreen(activity!!,
                        "ScreenView_AllTransactions", TAG)
                val bundle = Bundle()
                firebaseAnalytics.logEvent("screenView_allTransactions", bundle)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Without a connection nothing is requested, and the list stays empty until a refresh
        // succeeds.
        if (NetworkUtils.isNetworkAvailable(activity!!.applicationContext)) {
            loadTransactions()
        } else {
            Toast.makeText(activity!!, "No Internet Connection :(", Toast.LENGTH_LONG).show()
        }
        binding.swipeRefresh.setOnRefreshListener(SwipeRefreshListener(this))
        // Both listeners keep a reference to this fragment and call back into its public members.
        binding.recyclerView.addOnScrollListener(TransactionScrollListener(this))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val ARG_PARAM1 = "param1"
        private val ARG_PARAM2 = "param2"
    }
}
