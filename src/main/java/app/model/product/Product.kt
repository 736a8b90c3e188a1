/*
 * Gson parses one catalog product into this class, from flat "pr_" keys plus a nested "pr_json"
 * object that becomes ProductMedia. The counts and the amount are nullable Int, so a missing key
 * stays null instead of becoming 0.
 */
package app.model.product

import com.google.gson.annotations.SerializedName

class Product {
    @SerializedName("pr_id")
    val productId: String? = null

    @SerializedName("createdat")
    private val createdAt: String? = null

    @SerializedName("updatedat")
    private val updatedAt: String? = null

    @SerializedName("pr_brand")
    val brand: String? = null

    @SerializedName("pr_name")
    val name: String? = null

    @SerializedName("pr_type")
    val type: String? = null

    @SerializedName("pr_order")
    private val order: Int? = null

    /**
     * Gson reads a quoted "5" here as 5, but a fractional value such as 2.5 makes the whole reply
     * fail to parse.
     */
    @SerializedName("pr_remaining")
    val remaining: Int? = null

    @SerializedName("pr_quantity")
    private val quantity: Int? = null

    @SerializedName("pr_amount")
    val amount: Int? = null

    @SerializedName("pr_show")
    private val show: Boolean? = null

    @SerializedName("pr_sale")
    val sale: Boolean? = null

    @SerializedName("pr_descript")
    val description: String? = null

    @SerializedName("pr_terms")
    val terms: String? = null

    /**
     * "pr_json" must arrive as a JSON object; if it arrives as an encoded JSON string, parsing
     * fails because Gson expects an object here.
     */
    @SerializedName("pr_json")
    val details: ProductMedia? = null
}
