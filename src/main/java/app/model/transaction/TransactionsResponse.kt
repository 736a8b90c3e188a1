/*
 * Gson parses a transaction list reply into this class.
 */
package app.model.transaction

import com.google.gson.annotations.SerializedName

class TransactionsResponse {
    /**
     * Boolean? instead of a false default, so a reply without "status" gives null and callers can
     * tell it apart from an explicit false.
     */
    @SerializedName("status")
    val success: Boolean? = null

    @SerializedName("transactions")
    val transactions: ArrayList<Transaction>? = null

    @SerializedName("error")
    val error: String? = null
}
