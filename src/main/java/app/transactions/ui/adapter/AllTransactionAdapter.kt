/*
 * Shows a mixed transaction history in which each entry is either a transaction row or a loading
 * footer. getItemViewType picks the kind from whether the entry has a transaction id, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder formats the creation time and
 * sets the amount's sign and colour from the operation. It sets the label and icon from the type,
 * loading a product photo with Glide for purchases. The list is a public var that the adapter
 * reads on every call, so callers that change it must notify the adapter.
 */
package app.transactions.ui.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.transaction.Transaction
import com.bumptech.glide.Glide
import com.lanmedex.android.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class AllTransactionAdapter(private val context: Context, var transactions: ArrayList<Transaction>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view type for real transaction rows. Every other value, here 0, means the loading
     * footer.
     */
    private val itemViewType = 1

    class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressbar_load_footer)
    }

    /**
     * Holds the views of one transaction row. A row shows either iconImage or productImage,
     * depending on the type.
     */
    class AllTransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val typeText: TextView = itemView.findViewById(R.id.tvType)
        val dateText: TextView = itemView.findViewById(R.id.tvDate)
        val amountText: TextView = itemView.findViewById(R.id.tvAmount)

        val iconImage: ImageView = itemView.findViewById(R.id.imageView)
        val productImage: ImageView = itemView.findViewById(R.id.ivProduct)
        val itemBox: RelativeLayout = itemView.findViewById(R.id.rlBox)

    }

    /**
     * viewType comes from getItemViewType. Any value other than itemViewType inflates the footer
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val viewHolder: RecyclerView.ViewHolder
        if (viewType == itemViewType) {

            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.single_all_transaction_view, parent, false)
            viewHolder = AllTransactionViewHolder(itemView)
        } else {

            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.progressbar_loader, parent, false)
            viewHolder = ProgressViewHolder(itemView)
        }
        return viewHolder
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // A footer entry is non-null but has no id, so it passes this check and the holder test
        // below skips it. The progress branch runs only for a null entry.
        if (transactions[position] != null) {

            if (holder is AllTransactionViewHolder) {

                // Rows are never reused, so each bind starts from a freshly inflated layout. This
                // is why the odd rows below need no background reset.
                holder.setIsRecyclable(false)
                holder.iconImage.setImageDrawable(null)
                holder.productImage.setImageDrawable(null)

                // Parses UTC timestamps with milliseconds and a literal Z. The output uses the
                // device's default time zone with a 12-hour clock. For example, 14:07 UTC prints
                // as 02:07 PM on a device set to UTC.
                val inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                val outputPattern = "dd MMM yyyy hh:mm a"
                val inputFormat = SimpleDateFormat(inputPattern, Locale.ENGLISH)
                val outputFormat = SimpleDateFormat(outputPattern, Locale.ENGLISH)
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")

                // createdAt must be present and match the input pattern. Otherwise this throws,
                // and nothing here catches it.
                val date = inputFormat.parse(transactions[position]!!.createdAt!!)

                holder.dateText.text = outputFormat.format(date)

                // Even positions get a grey background, and odd ones keep the layout's default.
                if (position % 2 == 0) {

                    holder.itemBox.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_light_recycle))
                }


                // Only an operation containing "credit" shows a green "+", for example "+50". Any
                // other operation, including a missing one, shows a red "-".
                if (transactions[position]!!.operation?.contains("credit") == true) {
                    holder.amountText.text = "+" + transactions[position]!!.amount
                    holder.amountText.setTextColor(ContextCompat.getColor(context, R.color.material_green_400_66BB6A))
                } else {
                    holder.amountText.text = "-" + transactions[position]!!.amount
                    holder.amountText.setTextColor(ContextCompat.getColor(context, R.color.material_red_400_EF5350))
                }


                // Types are matched by substring in this order, and the first match wins. A type
                // matching none of them leaves the label and icon as inflated. The spin branch
                // does not set visibility.
                if (transactions[position]!!.type?.contains("spin") == true) {
                    holder.typeText.text = "You won in Spin Wheel"
                    holder.iconImage.setImageResource(R.drawable.vector_spinwheel)
                    holder.iconImage.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
                } else if (transactions[position]!!.type?.contains("question") == true) {
                    holder.typeText.text = "Correct Answer"
                    holder.iconImage.setImageResource(R.drawable.vector_correct_answer)
                    holder.iconImage.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
                    holder.iconImage.visibility = View.VISIBLE
                    holder.productImage.visibility = View.GONE

                } else if (transactions[position]!!.type?.contains("reward") == true) {
                    holder.typeText.text = "Reward"

                    holder.iconImage.setImageResource(R.drawable.vector_confetti_sparkle)
                    holder.iconImage.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN)


                    holder.iconImage.visibility = View.VISIBLE
                    holder.productImage.visibility = View.GONE

                } else if (transactions[position]!!.type?.contains("purchase") == true) {
                    // Kotlin string concatenation prints "null" when the product or its name is
                    // missing.
                    holder.typeText.text = "Purchased " + transactions[position]!!.details?.product?.name

                    // The image path is a fixed base followed by the first product photo entry.
                    // getOrNull gives null for an empty photo list, so the path then ends in
                    // "null".
                    Glide.with(context).load("https://app.example/api/v9/images/" + transactions[position]!!.details?.product?.details?.productPhotos?.getOrNull(0)).into(holder.productImage)
                    holder.iconImage.visibility = View.GONE
                    holder.productImage.visibility = View.VISIBLE
                } else if (transactions[position]!!.type?.contains("bonus") == true) {
                    holder.typeText.text = "Bonus"

                    holder.iconImage.setImageResource(R.drawable.vector_confetti_sparkle)

                    holder.iconImage.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN)

                    holder.iconImage.visibility = View.VISIBLE
                    holder.productImage.visibility = View.GONE
                } else if (transactions[position]!!.type?.contains("invite") == true) {
                    holder.typeText.text = "You have invited a friend"

                    holder.iconImage.setImageResource(R.drawable.vector_add_friends)

                    holder.iconImage.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN)

                    holder.iconImage.visibility = View.VISIBLE

                    holder.productImage.visibility = View.GONE
                }
            }

        } else if (holder is ProgressViewHolder) {
            holder.progressBar.isIndeterminate = true
        }


    }

    /**
     * The count includes footer entries as well as transactions.
     */
    override fun getItemCount(): Int {
        return transactions.size
    }

    // Entries without a transaction id are shown as the loading footer
    override fun getItemViewType(position: Int): Int {
        // The `!!` means every entry in the list must be non-null.
        return if (transactions[position]!!.transactionId != null) itemViewType else 0
    }
}
