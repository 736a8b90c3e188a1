/*
 * Gson parses one purchase record into this class; the "pc_json" object becomes a Purchaser, which
 * in turn holds the Product that was bought.
 */
package app.model.purchase

import com.google.gson.annotations.SerializedName

class Purchase {
    @SerializedName("pc_id")
    private val purchaseId: String? = null

    @SerializedName("c_id")
    private val customerId: String? = null

    @SerializedName("createdat")
    val createdAt: String? = null

    @SerializedName("updatedat")
    private val updatedAt: String? = null

    @SerializedName("pc_date")
    private val date: String? = null

    @SerializedName("pr_id")
    private val productId: String? = null

    /**
     * This amount is a String, unlike Product's Int amount; Gson's string reader also accepts a
     * JSON number, so 250 becomes "250".
     */
    @SerializedName("pc_amount")
    private val amount: String? = null

    @SerializedName("pc_coupon")
    private val coupon: String? = null

    @SerializedName("pc_json")
    val purchaser: Purchaser? = null
}
