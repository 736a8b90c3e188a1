/*
 * Handles the Retrofit reply that loads the product for ProductActivity. A 200 reply with success
 * true stores the first product in the static ProductActivity.product and passes the whole
 * response to showProductDetails. Any other status code, success false, an exception while
 * handling, or a transport failure shows the same toast and finishes the activity.
 */
package app.product.callbacks

import android.widget.Toast
import com.lanmedex.android.Activities.Product.ProductActivity
import app.model.product.ProductsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductsCallback(private val activity: ProductActivity) : Callback<ProductsResponse> {

    override fun onResponse(call: Call<ProductsResponse>?, response: Response<ProductsResponse>?) {
        try {
            if (response != null && response.code() == 200) {
                // The cast throws on a null body, which lands in the catch and closes the
                // activity.
                val productsResponse = response.body() as ProductsResponse
                if (productsResponse.success) {
                    // Only the first product is kept, and it is stored before showProductDetails runs.
                    // An empty list throws and ends in the catch below.
                    ProductActivity.product = productsResponse.products!![0]
                    activity.showProductDetails(productsResponse)
                } else {
                    Toast.makeText(activity.applicationContext,
                        "Oops something went wrong",
                        Toast.LENGTH_LONG).show()
                    activity.finish()
                }
            } else {
                Toast.makeText(activity.applicationContext,
                    "Oops something went wrong",
                    Toast.LENGTH_LONG).show()
                activity.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(activity.applicationContext,
                "Oops something went wrong",
                Toast.LENGTH_LONG).show()
            activity.finish()
        }
        // hideLoading runs after every onResponse path, including the ones that called finish.
        activity.hideLoading()
    }

    override fun onFailure(call: Call<ProductsResponse>?, t: Throwable) {
        // Here the loading view is hidden before the toast and finish, so a failed call clears it
        // the same way onResponse does.
        activity.hideLoading()
        Toast.makeText(activity.applicationContext,
            "Oops something went wrong",
            Toast.LENGTH_LONG).show()
        activity.finish()
    }
}
