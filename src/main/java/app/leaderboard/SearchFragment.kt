/*
 * Shows a leaderboard fetched from the server, plus a search field and a profile popup for a
 * tapped user. onCreateView stores the binding in the companion, starts analytics and a banner,
 * attaches the listeners, and calls loadLeaderboard. Its callback renders through showLeaderboard
 * and always ends in hideRefreshing. search opens the popup and sends a profile request. Success
 * passes the response to UiUpdateRunnable; every other path closes the popup through hidePopup.
 * The two Runnable objects and most methods reach views only through the companion binding, so
 * they need onCreateView to have run first.
 */
package app.leaderboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiService
import app.api.ApiService.RetrofitModule
import app.databinding.LeaderboardLayoutBinding
import app.model.dashboard.DashboardResponse
import api.leaderboard.LeadersResponse
import api.user.AccountResponse
import app.util.CryptoUtil
import app.util.PrefStore
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lanmedex.android.AppController
import com.lanmedex.android.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchFragment : Fragment() {
    lateinit var firebaseAnalytics: FirebaseAnalytics



    /**
     * Shared state for the whole class rather than one instance. binding and adView are replaced
     * on each onCreateView. searchText survives hide and show, so onHiddenChanged can restore the
     * query.
     */
    companion object {
        var resultAdapter: SearchAdapter? = null
        lateinit var binding: LeaderboardLayoutBinding
        lateinit var adView:com.facebook.ads.AdView

        var leaderAdapter: LeaderAdapter? = null
        val instance: SearchFragment? = null
        val TAG = SearchFragment::class.java.simpleName
        /**
         * A single animation object reused for every empty result, fading the no-results card from
         * 0.9 to 0.3 alpha. Its duration is set where it is used.
         */
        val fadeAnimation = AlphaAnimation(0.9f, 0.3f)
        var searchText = ""

    }

    /**
     * Posted through runOnUiThread by hideRefreshing, so the spinner is changed on the UI thread
     * whichever thread the network callback runs on.
     */
    private object HideRefreshTask : Runnable {
        override fun run() {
            binding.swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Undoes what search shows at its start: the popup overlay, its progress bar and the card.
     */
    private object HidePopupTask : Runnable {
        override fun run() {
            binding.rlPopup.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
            binding.cardView.visibility=View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val param1 = it.getString("param1")
            val param2 = it.getString("param2")
        }

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {


        // Inflates fragment_search into the shared binding. Both Runnable objects read this field,
        // so a new view replaces what they act on.
        binding= DataBindingUtil.inflate(inflater,R.layout.fragment_search, container,false)

        // activity!! throws if the fragment is not attached, and nothing here catches that.
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity!!.applicationContext)
        // Analytics errors are caught here so that view setup still goes on.
        try{
            firebaseAnalytics.setCurrentScreen(activity!!, "ScreenView_Search", TAG)
            val bundle = Bundle()
            firebaseAnalytics.logEvent("screenView_search", bundle)
        }catch (e: Exception) { e.printStackTrace() }

        try{
            // The banner uses the placement id from a string resource. If this throws, adView
            // stays uninitialised, so later uses of adView are each wrapped in try.
            adView= AdView(activity, this.getString(R.string.fbAds_bannerSearch), AdSize.BANNER_HEIGHT_50)
            binding.rlAdContainer.addView(adView)
            adView.loadAd()

        }catch (e:Exception){e.printStackTrace()}

        // Runs on every edit. It keeps the text for onHiddenChanged, and non-empty text hides the
        // card. The search by name is SearchTextWatcher's, attached below.
        binding.etSearch.addTextChangedListener(object : android.text.TextWatcher {
            override fun afterTextChanged(editable: android.text.Editable?) {
                searchText= editable.toString()

                if(searchText!="")  binding.cardView.visibility=View.GONE


            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Both watchers run on every edit, in the order they were added.
        binding.etSearch.addTextChangedListener(SearchTextWatcher(this))

        // Touching the list hides the keyboard. Returning false leaves the touch to the
        // RecyclerView, so scrolling still works.
        binding.recyclerView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
                hideKeyboard()
                return false
            }
        })

        // Runs the task directly rather than posting it, because click listeners already run on
        // the UI thread.
        binding.rlPopupClose.setOnClickListener {
            HidePopupTask.run()
        }

        // loadLeaderboard turns the spinner on itself, and its callbacks turn it off.
        binding.swipeRefresh.setOnRefreshListener {
            loadLeaderboard()

                }

        // The leaderboard is fetched again each time the view is created.
        loadLeaderboard()


        return binding.root
    }




    fun hideKeyboard() {
        try{
            // If activity is null, the cast to InputMethodManager throws; without a view, view!!
            // throws. Both are caught, so the keyboard simply stays open.
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view!!.windowToken, 0)

        }catch (e: Exception) { e.printStackTrace() }

    }



    fun loadLeaderboard() {
        // The spinner is shown before the request. Every outcome of the callback below ends in
        // hideRefreshing.
        binding.swipeRefresh.isRefreshing = true
        val retrofit = RetrofitModule.retrofit

        val jsonObject = JsonObject()
            .apply {
                // userId must be stored: !! throws if it is missing. The other preferences may be
                // null.
                addProperty("userId", PrefStore.getString(activity!!.applicationContext, "userId")!!)
                addProperty("email", PrefStore.getString(activity!!.applicationContext, "email"))
                addProperty("username", PrefStore.getString(activity!!.applicationContext, "username"))
                addProperty("timezone", PrefStore.getString(activity!!.applicationContext, "timezone"))
                // The device info is sent as a JSON string nested inside this JSON body.
                addProperty("deviceInfo", Gson().toJson(AppController.deviceInfo))
            }

        // The second argument is the decrypted token with the bearer prefix. The third is the
        // encrypted API secret with its newlines removed.
        val call = retrofit.create(ApiService::class.java).getLeaders(
            jsonObject,
            "bearer " + CryptoUtil.decrypt(PrefStore.getString(activity!!.applicationContext, "token")),
            CryptoUtil.encrypt(AppController.apiSecret()).toString().replace("\n", ""))


        call?.enqueue(object : Callback<LeadersResponse?> {
            override fun onResponse(
                call: Call<LeadersResponse?>?,
                response: Response<LeadersResponse?>?
            ) {
               try {
                   // Only HTTP 200 counts as a reply. A null body makes the cast throw, which the
                   // catch below turns into the generic toast.
                   if (response != null && response.code() == 200) {
                       val leaders = response.body() as LeadersResponse

                       // status false means the server refused, and its own error text is shown.
                       if (leaders.status) {
                           showLeaderboard(leaders)
                       } else {
                           Toast.makeText(activity, leaders.error, Toast.LENGTH_LONG).show()
                       }

                   } else Toast.makeText(activity, "Oops something went wrong", Toast.LENGTH_LONG)
                       .show()

                   hideRefreshing()

               }catch (e: Exception) {  e.printStackTrace()
               hideRefreshing()
                activity?.let { Toast.makeText(it, "Oops something went wrong", Toast.LENGTH_LONG).show() }
               }
            }

            override fun onFailure(call: Call<LeadersResponse?>?, t: Throwable) {

                try {   hideRefreshing()
                    Toast.makeText(activity!!.applicationContext,
                        "Oops something went wrong",
                        Toast.LENGTH_LONG
                    ).show()

                } catch (e: Exception) { e.printStackTrace() }


            }


        })
    }


   /**
    * The argument is the tapped user's id, sent as userId with type "search". The
    * popup and its spinner are shown before the request. On success, UiUpdateRunnable takes over.
    * Every other path, failures included, calls hidePopup.
    */
   fun search(userId:String) {
        binding.progressBar.visibility=View.VISIBLE
        binding.rlPopup.visibility = View.VISIBLE
        // The card is hidden while the popup loads, so only the spinner shows.
        binding.cardView.visibility=View.GONE

        val retrofit = RetrofitModule.retrofit
        // Unlike the leaderboard body, userId here is the user being looked up. type marks the
        // request as a search, and no device info is sent.
        val jsonObject = JsonObject()
            .apply {
                addProperty("userId", userId)
                addProperty("email", PrefStore.getString(activity!!.applicationContext, "email"))
                addProperty("type", "search")
                addProperty("username", PrefStore.getString(activity!!.applicationContext, "username"))
                addProperty("timezone", PrefStore.getString(activity!!.applicationContext, "timezone"))
            }

        val call = retrofit.create(ApiService::class.java).getProfile(
            jsonObject,
            "bearer " + CryptoUtil.decrypt(PrefStore.getString(activity!!.applicationContext, "token")),
            CryptoUtil.encrypt(AppController.apiSecret()).toString().replace("\n", "")
        )


        call?.enqueue(object : Callback<DashboardResponse?> {
            override fun onResponse(call: Call<DashboardResponse?>?, response: Response<DashboardResponse?>?) {
               try {
                   if (response != null && response.code() == 200) {
                       val dashboardResponse = response.body() as DashboardResponse

                       // This response reports success in its own field, success, where the
                       // leaderboard uses status.
                       if (dashboardResponse.success) {
                           try {
                               // The fragment and the response go to UiUpdateRunnable on the UI
                               // thread. If the activity is gone, the exception is printed and the
                               // popup stays as it is.
                               activity!!.runOnUiThread(UiUpdateRunnable(this@SearchFragment,dashboardResponse))
                           }catch (e: Exception){e.printStackTrace()}

                        } else {
                           hidePopup()
                           Toast.makeText(activity, "Oops something went wrong", Toast.LENGTH_LONG).show()
                       }

                   } else {
                       hidePopup()
                       Toast.makeText(activity, "Oops something went wrong", Toast.LENGTH_LONG).show()
                   }

               }catch (e: Exception) {  e.printStackTrace()
                   hidePopup()
                   activity?.let { Toast.makeText(it, "Oops something went wrong", Toast.LENGTH_LONG).show() }
               }
            }

            override fun onFailure(call: Call<DashboardResponse?>?, t: Throwable) {

                try {   hidePopup()
                    Toast.makeText(activity!!.applicationContext,
                        "Oops something went wrong",
                        Toast.LENGTH_LONG
                    ).show()

                } catch (e: Exception) { e.printStackTrace() }


            }


        })
    }

    /**
     * The keyboard is hidden before the popup opens. Any exception from search is swallowed, even
     * one thrown after the popup became visible.
     */
    fun submitSearch(userId: String) {
        try {
            hideKeyboard()
            search(userId)
        }catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Can be called from any thread, because the task is posted to the UI thread. When detached,
     * activity!! throws, the exception is caught, and nothing is hidden.
     */
    fun hidePopup() {
        try {
            activity!!.runOnUiThread( HidePopupTask)
            }catch (e:Exception){e.printStackTrace()}
    }



    /**
     * A null response throws and is caught, while a null account list returns with no change.
     * Either way the leaderboard block is hidden, and it is not shown again here. Non-empty
     * results get a fresh adapter and layout manager on each call.
     */
    fun showSearchResults(accountResponse: AccountResponse?) {
        try {
            val results = accountResponse!!.account
            if(results==null)return

            binding.llLeader.visibility=View.GONE

            if (results.size > 0) {
                binding.cvNoResults.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                resultAdapter = SearchAdapter(this@SearchFragment, activity!!.applicationContext, results)
                val mLayoutManager =
                    LinearLayoutManager(activity!!.applicationContext)
                binding.recyclerView.layoutManager = mLayoutManager
                binding.recyclerView.adapter = resultAdapter


            }else {
                // No matches: the list is hidden and the no-results card fades over 50 ms.
                binding.cvNoResults.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                fadeAnimation.duration=50
                binding.cvNoResults.startAnimation(fadeAnimation)

            }
        }catch (e:Exception){e.printStackTrace()}

    }

    /**
     * A null response or list throws and is caught. An empty list leaves the current list and
     * no-results card untouched. Any other list, for example 3 leaders, replaces the adapter with
     * one holding those 3.
     */
    fun showLeaderboard(leaderboard: LeadersResponse?) {
        try {
            val leaders = leaderboard!!.leaders


            if (leaders!!.size > 0) {
                binding.cvNoResults.visibility = View.GONE
                binding.recyclerViewLeader.visibility = View.VISIBLE
                leaderAdapter = LeaderAdapter(this@SearchFragment, activity!!.applicationContext, leaders)
                val mLayoutManager =
                    LinearLayoutManager(activity!!.applicationContext)
                binding.recyclerViewLeader.layoutManager = mLayoutManager
                binding.recyclerViewLeader.adapter = leaderAdapter
            }

        }catch (e: Exception){e.printStackTrace()}


    }

    /**
     * Without an activity, nothing is posted and the spinner stays on.
     */
    fun hideRefreshing() {
        activity?.runOnUiThread(HideRefreshTask)
    }

    /**
     * Called when a transaction hides or shows this fragment. Hiding closes any open popup.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(hidden){
            hidePopup()
        }else{
            // setText fires afterTextChanged, so a restored query of more than two characters
            // searches again.
            binding.etSearch.setText(searchText)
            // adView is unset when creating the banner failed in onCreateView.
            try { adView.loadAd() } catch (e: Exception) { e.printStackTrace() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner goes with its view; onCreateView makes a new one.
        try { adView.destroy() } catch (e: Exception) { e.printStackTrace() }
    }

}
