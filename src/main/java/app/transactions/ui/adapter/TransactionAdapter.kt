/*
 * Lists transactions in a RecyclerView, one row per entry. Each row shows the entry's date as a
 * day-month-year label and its total amount in red with a leading minus sign. Rows alternate
 * between light grey and white by position. The adapter reads transactions at bind time, so the
 * adapter must be notified after the list changes for rows to update.
 */
package app.transactions.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.transaction.Transaction
import com.lanmedex.android.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class TransactionAdapter(val context: Context, var transactions: ArrayList<Transaction>) : RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.single_transaction_view, parent, false)
        return TransactionViewHolder(view)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        // A null date throws here. A date that does not match the pattern makes parse throw
        // ParseException, so every entry needs a timestamp in exactly this form.
        val startDateString = transactions[position].date!!
        // Parse the server's UTC timestamp and show it as a short date
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
        val output = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
        // Only the input is read as UTC; output formats in the device's default zone, so the shown
        // day can differ from the UTC day.
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val date = simpleDateFormat.parse(startDateString)
        val newDate = output.format(date)
        holder.type.text = newDate
        // totalAmount is concatenated as it is, so an amount of 25 shows as -25.
        holder.amount.text = "-" + transactions[position].totalAmount
        holder.amount.setTextColor(ContextCompat.getColor(context, R.color.material_red_400_EF5350))
        // Even positions (0, 2, 4…) get the light grey background, odd ones white.
        if (position % 2 == 0) {
            holder.box.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_light_recycle))
        } else {
            holder.box.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
    }

    override fun getItemCount(): Int {
        return transactions.size
    }

    class TransactionViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        val type: TextView = itemView!!.findViewById(R.id.tvType)
        val amount: TextView = itemView!!.findViewById(R.id.tvAmount)
        val box: LinearLayout = itemView!!.findViewById(R.id.llBox)
    }

}
