/*
 * Shows the rewards product list, first from a copy cached in a Room database and then from the
 * network. onCreateView inflates the binding, sets up analytics, the ad banner and the swipe
 * listener, and starts RewardsLoader on a background thread to show the cached list. If a network
 * is available it then calls fetchProducts, whose Retrofit callback passes a successful body to
 * handleResponse. handleResponse installs a new adapter and writes the response back to the cache.
 * The binding, adapter and banner live in the companion object, which RewardsLoader and
 * StopRefreshRunnable read, so binding must be inflated before either of them runs.
 */
package app.rewards.market

import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lanmedex.android.AppController
import com.lanmedex.android.Modules.Database.AppDatabase
import com.lanmedex.android.R
import app.api.ApiService
import app.api.ApiService.RetrofitModule
import app.api.NetworkUtils
import app.databinding.StoreLayoutBinding
import app.model.product.ProductsResponse
import app.offline.OfflineResponse
import app.util.CryptoUtil
import app.util.PrefStore
import androidx.room.Room
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MarketFragment : Fragment() {

    lateinit var firebaseAnalytics: FirebaseAnalytics

    companion object {
        /**
         * Shared with RewardsLoader: the cached list and the network list both replace this
         * adapter, and whichever is installed last is the one shown.
         */
        var adapter: ProductAdapter? = null
        lateinit var binding: StoreLayoutBinding
        val TAG = MarketFragment::class.java.simpleName
        lateinit var adView: AdView
    }

    /**
     * Posts the user's stored profile to the products endpoint and turns the spinner off on every
     * outcome, through stopRefreshing here or in handleResponse.
     */
    fun fetchProducts(){
        binding.swipeRefresh.isRefreshing = true

        val retrofit = RetrofitModule.retrofit

        val c_id = PrefStore.getString(activity!!.applicationContext, "userId")!!
        val email = PrefStore.getString(activity!!.applicationContext, "email")
        val username = PrefStore.getString(activity!!.applicationContext, "username")
        val tz = PrefStore.getString(activity!!.applicationContext, "timezone")

        var json = JsonObject()
        json.addProperty("c_id", c_id!!)
        json.addProperty("email", email)
        json.addProperty("username", username)
        json.addProperty("timezone", tz)

        // Device info is serialized to a JSON string and added as a string property, so it is not
        // a nested object in the body.
        val deviceInfo = Gson().toJson(AppController.deviceInfo)
        json.addProperty("deviceInfo", deviceInfo)



        val apiService = retrofit.create(ApiService::class.java)

        // Both endpoints take the same body, a bearer header built from the stored token after
        // CryptoUtil.decrypt, and the CryptoUtil.encrypt result of the API secret with its line
        // breaks removed.
        var call : Call<ProductsResponse>? = apiService.listProducts(json, "bearer ${CryptoUtil.decrypt(PrefStore.getString(activity!!.applicationContext, "token"))}", CryptoUtil.encrypt(AppController.apiSecret()).toString().replace("\n", ""))

        // A user whose stored email is empty is sent to fetchProducts instead of listProducts.
        if(PrefStore.getString(activity!!.applicationContext, "email")!! == ""){
            call = apiService.fetchProducts(json, "bearer ${CryptoUtil.decrypt(PrefStore.getString(activity!!.applicationContext, "token"))}", CryptoUtil.encrypt(AppController.apiSecret()).toString().replace("\n", ""))
        }

        call?.enqueue(object : Callback<ProductsResponse> {
            override fun onResponse(call: Call<ProductsResponse>?, response: Response<ProductsResponse>?) {
                try {
                    // Only HTTP 200 with success set reaches handleResponse; any other status or a
                    // false success flag shows the same toast.
                    if (response != null && response.code() == 200) {
                        val body: ProductsResponse = response.body() as ProductsResponse
                        if (body.success) {
                            handleResponse(body)
                        } else {
                            Toast.makeText(activity, "Oops something went wrong", Toast.LENGTH_LONG).show()
                        }

                    } else {
                        Toast.makeText(activity, "Oops something went wrong", Toast.LENGTH_LONG).show()
                    }
                    stopRefreshing()
                } catch (e: Exception) {
                    e.printStackTrace()
                    stopRefreshing()
                    activity?.let { Toast.makeText(it, "Oops something went wrong", Toast.LENGTH_LONG).show() }
                }
            }

            override fun onFailure(call: Call<ProductsResponse>?, t: Throwable) {
                try {
                    stopRefreshing()
                    Toast.makeText(activity?.applicationContext!!, "Oops something went wrong", Toast.LENGTH_LONG).show()
                } catch (e: Exception){
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Returns at once when products is null, so the current list and the cache stay as they are.
     */
    fun handleResponse(jsonRes: ProductsResponse){
       try {
           val products = jsonRes.products ?: return

           val mAdapter = ProductAdapter(this, activity!!.applicationContext, products)

           val recyclerView = binding.recyclerView
           recyclerView.layoutManager = LinearLayoutManager(activity!!.applicationContext)
           binding.recyclerView.adapter = mAdapter


           // Stored in the companion so that code without a fragment reference can reach the
           // adapter in use.
           MarketFragment.adapter = mAdapter
           stopRefreshing()

           // Cache the response so it can be shown offline. The context is taken here, while the
           // fragment is attached, since the user may leave before the task runs.
           val context = activity!!.applicationContext
           // AsyncTask.execute runs on its serial executor, so this write is queued after the
           // cache read that onCreateView started.
           AsyncTask.execute {
               // Double-checked creation: the database is built only once, even if RewardsLoader
               // is opening it at the same moment.
               if (AppDatabase.instance == null) {
                   synchronized(AppDatabase::class) {
                       if (AppDatabase.instance == null) AppDatabase.instance = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "myDB").build()
                   }
               }
               val offlineDB = AppDatabase.instance
               val productsCount = offlineDB?.offlineStore()?.countOf("rewards")
               val offlineResponse = offlineDB?.offlineStore()?.load("rewards")
               val gson = Gson()
               val json = gson.toJson(jsonRes)

               // The cache keeps one row under "rewards": with a count of 0 a new row is saved,
               // and with a count of 1 that row's id is reused so the row is overwritten.
               if(productsCount != null && productsCount == 0){
                   offlineDB!!.offlineStore().save(OfflineResponse(null, "rewards", json))
               }
               else{
                   offlineDB?.offlineStore()?.update(OfflineResponse(offlineResponse?.id, "rewards", json))
               }
           }

       }catch (ex: Exception){
           ex.printStackTrace()
           stopRefreshing()
       }
    }

    /**
     * A singleton that reads the companion binding, so posting it holds no reference to a
     * fragment.
     */
    object StopRefreshRunnable : Runnable{
        override fun run() {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * runOnUiThread lets background callers stop the spinner; when the fragment is detached,
     * activity!! throws and the catch swallows it.
     */
    fun stopRefreshing(){
        try {
            activity!!.runOnUiThread(StopRefreshRunnable)
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Assigned before the loader and fetch start, because both of them read the lateinit
        // binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_market, container, false)

        firebaseAnalytics = FirebaseAnalytics.getInstance(activity!!.applicationContext)

        try {
            firebaseAnalytics.setCurrentScreen(activity!!, "ScreenView_Rewards", TAG)
            val bundle = Bundle()
            firebaseAnalytics.logEvent("screenView_rewards", bundle)
        } catch (ex: Exception){
            ex.printStackTrace()
        }

        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this))

        //Setting FBAds...
        try {
            // A new banner is created for each view; onDestroyView destroys the previous one.
            adView = AdView(getActivity(), getString(R.string.fbAds_bannerRewards), AdSize.BANNER_HEIGHT_50)
            binding.rlAdContainer.addView(adView)
            adView.loadAd()
        } catch (e: Exception){
            e.printStackTrace()
        }
        //...Finish setting FBAds

        try {
            // Runs before fetchProducts is called, so the cached list can show while the request
            // is in flight.
            AsyncTask.execute(RewardsLoader(this)) //first show the rewards cached in the local database
        } catch (e: Exception){
            e.printStackTrace()
            stopRefreshing()
        }

        if(NetworkUtils.isNetworkAvailable(activity!!.applicationContext)){
            //Internet connection available
            fetchProducts()
        }
        else {
            Toast.makeText(activity!!, "No Internet Connection :(", Toast.LENGTH_LONG).show()
        }

        return binding.root
    }

    public override fun onHiddenChanged(isHidden: Boolean) {
        super.onHiddenChanged(isHidden)
        // The banner reloads each time the fragment becomes visible again.
        if (!isHidden) {
            adView.loadAd()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner goes with its view; onCreateView makes a new one.
        try { adView.destroy() } catch (e: Exception) { e.printStackTrace() }
    }
}
