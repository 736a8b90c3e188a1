/*
 * Gson parses a product listing reply into this class, with products and two separate lists of
 * Purchase; a missing "status" leaves success false.
 */
package app.model.product

import app.model.purchase.Purchase
import com.google.gson.annotations.SerializedName

class ProductsResponse {
    @SerializedName("status")
    val success: Boolean = false

    @SerializedName("products")
    val products: ArrayList<Product>? = null

    @SerializedName("purchases")
    val purchases: ArrayList<Purchase>? = null

    /**
     * Uses the same Purchase shape as purchases but is read from a different key.
     */
    @SerializedName("purchasers")
    val purchasers: ArrayList<Purchase>? = null

    @SerializedName("error")
    private val error: String? = null
}
