/*
 * Shows products in a RecyclerView, one card per item. Each card gets the first product photo,
 * loaded by Glide into two image views, plus the brand and name. Each bound row gets a
 * ProductClickListener that holds this adapter and the row's position. The listener uses them to
 * read the product back from arrayList and to reach the adapter's context.
 */
package app.rewards.market

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.model.product.Product
import com.bumptech.glide.Glide
import com.lanmedex.android.R

/**
 * arrayList is a var that is read again at bind and click time. The fragment parameter is not
 * stored.
 */
class ProductAdapter(fragment: Fragment, val context: Context, var arrayList: ArrayList<Product>) : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.single_product_view, parent, false)
        return ProductViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // Only the first product photo is shown. A null details or productPhotos, or an empty
        // productPhotos list, is concatenated as the text "null".
        Glide.with(context).load("https://app.example/api/v9/images/" + arrayList[position].details?.productPhotos?.getOrNull(0)).into(holder.image)
        Glide.with(context).load("https://app.example/api/v9/images/" + arrayList[position].details?.productPhotos?.getOrNull(0)).into(holder.imageBlur)
        holder.category.text = arrayList[position].brand
        holder.description.text = arrayList[position].name
        // A new listener is made on every bind, so a recycled row carries the position it was last
        // bound to.
        holder.itemView.setOnClickListener(ProductClickListener(this, position))
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    class ProductViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        /**
         * The !! makes a missing view id fail when the holder is created rather than later at
         * bind.
         */
        val image: ImageView = itemView!!.findViewById(R.id.imageView)!!
        val imageBlur: ImageView = itemView!!.findViewById(R.id.imageViewBlur)!!
        val category: TextView = itemView!!.findViewById(R.id.tvCategory)!!
        val description: TextView = itemView!!.findViewById(R.id.tvDescription)!!

        init {
            val cardView: CardView = itemView!!.findViewById(R.id.cardView)!!
        }
    }

}
