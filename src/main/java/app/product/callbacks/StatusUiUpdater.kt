/*
 * Applies the result of a status check to ProductActivity's static views on the UI thread, with
 * the mode chosen by StatusCallback. Mode 0 shows an "Out of stock" toast and switches the claim
 * card to a disabled orange "Coming soon" state. Mode 1 reads the product's type: a type
 * containing "coupon" bounces in the coupon popup, and otherwise one containing "delivery" bounces
 * in the delivery popup; either case logs a Firebase PURCHASE event with brand, name and category.
 * A type matching neither changes nothing, a null type throws, and any other mode throws.
 */
package app.product.callbacks

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanmedex.android.Activities.Product.ProductActivity
import com.lanmedex.android.R

class StatusUiUpdater(
    val mode: Int,
    private val callback: StatusCallback
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // out of stock
                Toast.makeText(callback.activity.applicationContext,
                    "Out of stock",
                    Toast.LENGTH_LONG).show()
                ProductActivity.binding.tvClaim.text = "Coming soon"
                ProductActivity.binding.cvClaim.setCardBackgroundColor(ContextCompat.getColor(
                    callback.activity.applicationContext,
                    R.color.material_orange_600_F4511E))
                ProductActivity.binding.cvClaim.setEnabled(false)
            }

            1 -> {

                // in stock

                if (ProductActivity.product.type!!.contains("coupon")) {

                    //coupon
                    val myAnim = AnimationUtils.loadAnimation(callback.activity.applicationContext,
                        R.anim.bounce_interpolator)
                    // Setting the duration to 500 ms on the loaded animation replaces the duration
                    // given in the animation resource.
                    myAnim.duration = 500
                    ProductActivity.binding.rlPopupCoupon.startAnimation(myAnim)
                    ProductActivity.binding.rlPopupCoupon.visibility = View.VISIBLE
                    val params = Bundle()
                    // Prefixing "" turns a null brand or name into the text "null" instead of
                    // putting null into the Bundle.
                    params.putString(FirebaseAnalytics.Param.ITEM_BRAND, "" + ProductActivity.product.brand)
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, "" + ProductActivity.product.name)
                    // The category is fixed per branch, "coupon" here and "delivery" below, and
                    // "success" is a constant extra parameter.
                    params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "coupon")
                    params.putString("success", "success")
                    callback.activity.firebaseAnalytics
                        .logEvent(FirebaseAnalytics.Event.PURCHASE, params)
                } else if (ProductActivity.product.type!!.contains("delivery")) {

                    //delivery
                    val myAnim = AnimationUtils.loadAnimation(callback.activity.applicationContext,
                        R.anim.bounce_interpolator)
                    myAnim.duration = 500
                    ProductActivity.binding.rlPopupDelivery.startAnimation(myAnim)
                    ProductActivity.binding.rlPopupDelivery.visibility = View.VISIBLE
                    val params = Bundle()
                    params.putString(FirebaseAnalytics.Param.ITEM_BRAND, "" + ProductActivity.product.brand)
                    params.putString(FirebaseAnalytics.Param.ITEM_NAME, "" + ProductActivity.product.name)
                    // Same event shape as the coupon branch; only the popup view and the category
                    // differ.
                    params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "delivery")
                    params.putString("success", "success")
                    callback.activity.firebaseAnalytics
                        .logEvent(FirebaseAnalytics.Event.PURCHASE, params)
                }
            }

            else -> {
                throw NullPointerException()
            }
        }
    }
}
