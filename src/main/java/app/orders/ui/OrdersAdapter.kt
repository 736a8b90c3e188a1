/*
 * Shows each Purchase in items as one row inflated from single_purchase_view, with the first
 * product photo loaded by Glide, the brand, the name and the creation time. onCreateViewHolder
 * inflates a row and caches its views in OrderViewHolder. onBindViewHolder fills those views and
 * attaches an OrderClickListener holding this adapter and the row position, so a click reaches
 * activity.showPopup.
 */
package app.orders.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.purchase.Purchase
import com.bumptech.glide.Glide
import com.lanmedex.android.Activities.Order.OrdersActivity
import com.lanmedex.android.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

class OrdersAdapter(
    val activity: OrdersActivity,
    private val context: Context?,
    var items: ArrayList<Purchase>
) : RecyclerView.Adapter<OrdersAdapter.OrderViewHolder>() {

    /**
     * Looks up the four views once per inflated row, so rebinding a recycled row does not search
     * the layout again.
     */
    class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = itemView.findViewById(R.id.imageView)
        val brandText: TextView = itemView.findViewById(R.id.tvBrandName)
        val descriptionText: TextView = itemView.findViewById(R.id.tvDescription)
        val dateText: TextView = itemView.findViewById(R.id.tvDate)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        // Any exception is printed and leaves this row partly bound instead of stopping the list.
        try {
            Glide.with(context!!)
                .load("https://app.example/api/v9/images/" + items[position].purchaser?.product?.details?.productPhotos?.getOrNull(0))
                .into(holder.imageView)
            holder.brandText.text = items[position].purchaser?.product?.brand
            holder.descriptionText.text = items[position].purchaser?.product?.name

            // A null createdAt leaves the date empty.
            val inputDate = items[position].createdAt // Input date in ISO 8601 format
            // Both formats use Locale.ENGLISH, so month abbreviations and AM/PM markers stay the
            // same whatever the device language. Output is in the device's default time zone,
            // because only inputFormat is set to UTC.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            val outputFormat = SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH)

            // Set the time zone to UTC before parsing the input date
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")

            // parse throws when the string does not match the pattern exactly, which skips the
            // rest of this binding, including the click listener.
            val date = inputDate?.let { inputFormat.parse(it) }
            val outputDate = date?.let { outputFormat.format(it) }

            holder.dateText.text = outputDate

            // The listener keeps the position from bind time and looks the item up in items only
            // when clicked.
            holder.itemView.setOnClickListener(OrderClickListener(this, position))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.single_purchase_view,
                parent, false
            )
        return OrderViewHolder(view)
    }

}
