/*
 * Shows the user's credit transactions in a RecyclerView inside a swipe-refresh layout.
 * fetchTransactions asks for the first page without an offset, and showTransactions puts in a new
 * list and adapter; RefreshListener repeats this on swipe. For later pages,
 * CreditTransactionsScrollListener adds a placeholder row, sets isLoading and requests the next
 * page. Its CreditTransactionsCallback then calls appendTransactions or removeLoadingItem, and
 * both drop the placeholder and clear isLoading. The transactions list, adapter and isLoading are
 * mutable state shared by the fragment and those helpers.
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
import app.api.NetworkUtils
import app.databinding.SwipeRefreshRecyclerBindingBase
import app.model.transaction.Transaction
import app.model.transaction.TransactionsResponse as TransactionResponse
import app.transactions.ui.adapter.CreditTransactionAdapter
import app.util.CryptoUtil
import app.util.PrefStore
import com.google.gson.JsonObject
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanmedex.android.AppController
import com.lanmedex.android.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lists credit transactions. The first page loads when the view is created and on swipe refresh.
 * Later pages are appended by CreditTransactionsScrollListener.
 */
class CreditTransactionsFragment: Fragment() {

    lateinit var binding: SwipeRefreshRecyclerBindingBase
    /**
     * Assigned only in showTransactions, so a successful first load must come before the scroll
     * listener or removeLoadingItem touches it. Each refresh swaps in the server's list object.
     */
    lateinit var transactions: ArrayList<Transaction>
    var adapter: CreditTransactionAdapter? = null
    /**
     * Set by the scroll listener when it requests a page and cleared by removeLoadingItem, so only
     * one next-page request is in flight at a time.
     */
    var isLoading: Boolean = false
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString(ARG_PARAM1)
            it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_credit_trans, container, false)
        try {
            // Analytics errors are caught here so they cannot stop the list from loading.
            firebaseAnalytics =  FirebaseAnalytics.getInstance(activity!!.applicationContext)
            firebaseAnalytics.setCurrentScreen(activity!!, "ScreenView_CreditTransactions", CreditTransactionsFragment.TAG)
            val bundle = Bundle()
            firebaseAnalytics?.logEvent("screenView_creditTransactions", bundle)
        } catch (e: Exception){
            e.printStackTrace()
        }

        // The connection is checked only at view creation; later loads come from RefreshListener
        // or the scroll listener.
        if(NetworkUtils.isNetworkAvailable(activity!!.applicationContext)) {
            fetchTransactions()
        } else {
            Toast.makeText(activity!!, "No Internet Connection :(", Toast.LENGTH_LONG).show()
        }
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this))
        binding.recyclerView.addOnScrollListener(CreditTransactionsScrollListener(this))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun fetchTransactions(){
        val retrofit = RetrofitModule.retrofit
        val params = JsonObject()
        // The !! makes a missing userId throw here, before any request is built, and this method
        // does not catch it.
        params.addProperty("userId", PrefStore.getString(activity!!.applicationContext, "userId")!!)
        params.addProperty("email", PrefStore.getString(activity!!.applicationContext, "email"))
        params.addProperty("username", PrefStore.getString(activity!!.applicationContext, "username"))
        params.addProperty("timezone", PrefStore.getString(activity!!.applicationContext, "timezone"))
        params.add("deviceInfo", AppController.deviceParams)
        val apiService = retrofit.create(ApiService::class.java)
        // The first page sends no offset field. The stored token is decrypted and prefixed with
        // "bearer ", and the encrypted API secret has its newlines stripped before it is sent.
        val call = apiService.getCreditTransactions(params, "bearer " + CryptoUtil.decrypt(PrefStore.getString(activity!!.applicationContext, "token")), CryptoUtil.encrypt(AppController.apiSecret()).toString().replace("\n", ""))
        call?.enqueue(object : Callback<TransactionResponse> {
            override fun onResponse(call: Call<TransactionResponse>, response: Response<TransactionResponse>?) {

                try {
                    val status = response?.raw()?.code
                    if(status==200){
                        val response = response?.body()
                        if(response!!.success!!){
                            showTransactions(response)
                        } else {
                            hideRefreshing()
                            Toast.makeText(activity!!.applicationContext, response.error, Toast.LENGTH_LONG).show()
                        }
                    } else {
                        hideRefreshing()
                        Toast.makeText(activity!!.applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
                    }
                }catch (e: Exception){
                    hideRefreshing()
                    activity?.let { Toast.makeText(it.applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show() }
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<TransactionResponse>, t: Throwable) {
                try {
                    hideRefreshing()
                    Toast.makeText(activity!!.applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
                } catch (e: Exception){
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Assumes the last row is the scroll listener's empty placeholder. With 20 loaded rows plus
     * the placeholder, the list size is 21 and index 20 is removed. On an empty list removeAt
     * throws.
     */
    fun removeLoadingItem() {
        isLoading = false
        transactions.removeAt(transactions.size - 1)
        adapter?.notifyDataSetChanged()
    }

    fun showTransactions(response: TransactionResponse)
    {
        try {
            // A null list leaves the current rows untouched.
            hideRefreshing()
            if(response.transactions==null) return
            transactions= ArrayList()
            transactions = response.transactions!!
            // A new adapter and layout manager are bound each time, so rows appended by the scroll
            // listener go into this new list.
            adapter = CreditTransactionAdapter(activity!!.applicationContext, transactions)
            binding.recyclerView.layoutManager = LinearLayoutManager(activity!!.applicationContext)
            binding.recyclerView.adapter = adapter
        } catch (e: Exception){
            hideRefreshing()
            e.printStackTrace()
        }
    }

    fun appendTransactions(response: TransactionResponse)
    {
        try {
            isLoading=false
            // The placeholder comes off before the null check, so it is removed even when the page
            // has no list. It also comes off before addAll, so new rows follow the last real row.
            removeLoadingItem()
            if(response.transactions==null) return
            transactions.addAll(response.transactions!!)
            adapter?.notifyDataSetChanged()
        } catch (e: Exception){
           e.printStackTrace()
        }
    }

    fun hideRefreshing(){
        try {
            // If the fragment is detached, the !! throws and the catch swallows it, so the spinner
            // is left as it is.
            activity!!.runOnUiThread { binding.swipeRefresh.isRefreshing = false }
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    companion object {
        val TAG: String = CreditTransactionsFragment::class.java.simpleName

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }
}
