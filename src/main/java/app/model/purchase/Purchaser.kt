/*
 * Gson parses a purchase's "pc_json" object into this class: who bought, a profile picture
 * reference, and the full Product.
 */
package app.model.purchase

import app.model.product.Product
import com.google.gson.annotations.SerializedName

class Purchaser {
    @SerializedName("userId")
    private val userId: String? = null

    @SerializedName("username")
    val username: String? = null

    @SerializedName("firstName")
    private val firstName: String? = null

    @SerializedName("lastName")
    private val lastName: String? = null

    @SerializedName("profilePic")
    val profilePicture: String? = null

    /**
     * Uses the same Product mapping as catalog replies, so the "pr_" keys inside it must match
     * that class.
     */
    @SerializedName("product")
    val product: Product? = null
}
