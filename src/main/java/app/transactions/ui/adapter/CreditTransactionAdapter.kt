/*
 * Lists credit transactions, each as a row or a loading footer, and chooses the kind from whether
 * the entry has a customer id. Rows show only the date and the total amount, always with a green
 * "+". Unlike the all-transactions adapter, holders here are recycled, so every bind resets the
 * background colour. The transactions list is a public var that the adapter reads on every call.
 */
package app.transactions.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.transaction.Transaction
import com.lanmedex.android.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class CreditTransactionAdapter(private val context: Context, var transactions: ArrayList<Transaction>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view type for transaction rows. Any other value inflates the footer.
     */
    private val itemViewType = 1

    class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressbar_load_footer)
    }

    class TransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val typeText: TextView = itemView.findViewById(R.id.tvType)
        val amountText: TextView = itemView.findViewById(R.id.tvAmount)
        val itemBox: LinearLayout = itemView.findViewById(R.id.llBox)
    }

    /**
     * viewType comes from getItemViewType below.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val viewHolder: RecyclerView.ViewHolder
        if (viewType == itemViewType) {

            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.single_transaction_view, parent, false)
            viewHolder = TransactionViewHolder(itemView)
        } else {

            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.progressbar_loader, parent, false)
            viewHolder = ProgressViewHolder(itemView)
        }
        return viewHolder
    }


    /**
     * Dispatches on the holder's class, which onCreateViewHolder fixed from the view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {

            is TransactionViewHolder -> {
                // Only the day is shown, converted from UTC to the device's zone. A time of 23:30
                // UTC therefore shows the next day on a device ahead of UTC.
                val inputPattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                val outputPattern = "dd MMM yyyy"
                val inputFormat = SimpleDateFormat(inputPattern, Locale.ENGLISH)
                val outputFormat = SimpleDateFormat(outputPattern, Locale.ENGLISH)
                inputFormat.timeZone = TimeZone.getTimeZone("UTC")

                // Uses the date field rather than createdAt. It must be present and match the
                // pattern, or this throws uncaught.
                val date = inputFormat.parse(transactions[position]!!.date!!)

                holder.typeText.text = outputFormat.format(date)
                // Every row is shown as a credit, for example "+120" for a totalAmount of 120.
                holder.amountText.text = "+" + transactions[position]!!.totalAmount
                holder.amountText.setTextColor(ContextCompat.getColor(context, R.color.material_green_400_66BB6A))


                // Both branches set a colour because a recycled holder keeps the background from
                // its last position.
                if (position % 2 == 0) {

                    holder.itemBox.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_light_recycle))
                } else {

                    holder.itemBox.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                }

            }

            is ProgressViewHolder -> {

                // The footer's progress bar spins until the footer entry is removed from the list.
                holder.progressBar.isIndeterminate = true
            }

        }


    }

    override fun getItemCount(): Int {
        return transactions.size
    }

    // Entries without a customer id are shown as the loading footer
    override fun getItemViewType(position: Int): Int {

        // The `!!` requires every entry to be non-null.
        return if (transactions[position]!!.customerId != null) itemViewType else 0
    }
}
