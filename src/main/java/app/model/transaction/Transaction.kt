/*
 * Gson parses one transaction into this class; the product involved, if any, is reached through
 * details.product.
 */
package app.model.transaction

import com.google.gson.annotations.SerializedName

class Transaction {
    @SerializedName("tr_id")
    val transactionId: String? = null

    @SerializedName("createdat")
    val createdAt: String? = null

    @SerializedName("updatedat")
    private val updatedAt: String? = null

    @SerializedName("tr_date")
    val date: String? = null

    @SerializedName("c_id")
    val customerId: String? = null

    @SerializedName("tr_type")
    val type: String? = null

    /**
     * amount is an Int but totalAmount is a String, so adding them needs parsing first, e.g.
     * "300".toInt() plus 50 gives 350.
     */
    @SerializedName("tr_amount")
    val amount: Int? = null

    @SerializedName("tr_operation")
    val operation: String? = null

    @SerializedName("totalAmount")
    val totalAmount: String? = null

    @SerializedName("tr_json")
    val details: TransactionWrapper? = null
}
