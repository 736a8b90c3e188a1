/*
 * Shows the last cached rewards response off the main thread before the network reply arrives. It
 * opens the shared Room database if no one has done so yet. It reads the JSON that handleResponse
 * stored under "rewards" and parses it back into a ProductsResponse. When that response has
 * products, it installs a new adapter into the fragment's shared binding on the UI thread.
 */
package app.rewards.market

import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.lanmedex.android.Modules.Database.AppDatabase
import androidx.room.Room
import app.model.product.ProductsResponse

class RewardsLoader(private val fragment: MarketFragment) : Runnable {
    override fun run() {
        // A market screen that is gone before this runs needs no cached list.
        val context = fragment.activity?.applicationContext ?: return
        // Uses the same double-checked creation as handleResponse, so only one database instance
        // is ever built.
        if (AppDatabase.instance == null) {
            synchronized(AppDatabase::class) {
                if (AppDatabase.instance == null) AppDatabase.instance = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "myDB").build()
            }
        }
        val offlineDB = AppDatabase.instance
        val productsCount = offlineDB?.offlineStore()?.countOf("rewards") ?: throw NullPointerException()
        // On a first launch the count is 0, so nothing is shown until fetchProducts succeeds.
        if (productsCount > 0) {
            val offlineResponse = offlineDB!!.offlineStore().load("rewards")
            val gson = GsonBuilder().create()
            val productsResponse = gson.fromJson(offlineResponse!!.response, ProductsResponse::class.java)
            if (productsResponse.products != null) {
                // Views are touched only on the UI thread; if the activity is gone by now, nothing
                // is posted.
                fragment.activity?.runOnUiThread {
                    MarketFragment.adapter = ProductAdapter(
                        fragment,
                        fragment.activity!!.applicationContext,
                        productsResponse.products ?: throw NullPointerException()
                    )
                    val recyclerView = MarketFragment.binding.recyclerView
                    recyclerView.layoutManager = LinearLayoutManager(fragment.activity!!.applicationContext)
                    MarketFragment.binding.recyclerView.adapter = MarketFragment.adapter
                }
            }
        }
    }
}
