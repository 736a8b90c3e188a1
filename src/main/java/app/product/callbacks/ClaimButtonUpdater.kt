/*
 * Sets the claim card on ProductActivity's static binding, picking the case by mode: 0 shows the
 * remaining-time text and disables the card, and 1 sets the label, colour and enabled state from
 * the product's remaining count. ExpiryCheckTask creates it and passes itself, so the context
 * comes from task.activity; any mode other than 0 or 1 throws.
 */
package app.product.callbacks

import androidx.core.content.ContextCompat
import com.lanmedex.android.Activities.Product.ProductActivity
import com.lanmedex.android.R
import app.util.DateUtil

class ClaimButtonUpdater(
    val mode: Int,
    private val task: ExpiryCheckTask
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                //even if not in stock countdown timer to be shown
                ProductActivity.binding.tvClaim.text = "" + DateUtil.timeRemainingText(task.activity.applicationContext,
                    ProductActivity.jsonResponse.purchases!![0].createdAt!!,
                    3 * 24 * 60)
                // The card stays disabled while the time text is shown. The text reads
                // purchases[0] with a window of 3*24*60 = 4320 minutes, so the caller must already
                // have found at least one purchase.
                ProductActivity.binding.cvClaim.setEnabled(false)
            }

            1 -> {
                // no running countdown: show the stock state

                if (ProductActivity.product.remaining!! <= 0) {
                    // A remaining count of zero or below, such as 0, takes this branch; a null
                    // remaining throws before any view changes.
                    ProductActivity.binding.tvClaim.text = "Coming soon"
                    ProductActivity.binding.cvClaim
                        .setCardBackgroundColor(ContextCompat.getColor(
                            task.activity.applicationContext,
                            R.color.material_orange_600_F4511E))
                    ProductActivity.binding.cvClaim.setEnabled(false)
                } else if (ProductActivity.product.sale!! ||
                    ProductActivity.product.remaining!! > 0) {

                    // Only a remaining count above zero, such as 5, reaches this branch.
                    ProductActivity.binding.tvClaim.text = "Claim Now"

                    ProductActivity.binding.cvClaim
                        .setCardBackgroundColor(ContextCompat.getColor(
                            task.activity.applicationContext,
                            R.color.material_green_A700_00C853))
                    ProductActivity.binding.cvClaim.setEnabled(true)

                }
            }

            else -> {
                throw NullPointerException()
            }
        }
    }
}
