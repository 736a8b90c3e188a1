/*
 * Opens the product screen when a product row is tapped, but only if NetworkUtils reports a
 * connection; otherwise it shows a long toast.
 */
package app.rewards.market

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.api.NetworkUtils
import com.lanmedex.android.Activities.Product.ProductActivity
import com.lanmedex.android.AppController

class ProductClickListener(private val adapter: ProductAdapter, private val position: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (NetworkUtils.isNetworkAvailable(adapter.context)) {
            val intent = Intent(adapter.context, ProductActivity::class.java)
            // NEW_TASK lets startActivity work from adapter.context even when that context is not
            // an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // The product reaches ProductActivity through AppController.selectedProduct, so it must be set
            // before starting.
            AppController.selectedProduct = adapter.arrayList.get(position)
            adapter.context.startActivity(intent)
        } else Toast.makeText(adapter.context, "No Internet Connection :(", Toast.LENGTH_LONG).show()
    }

}
