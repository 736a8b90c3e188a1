/*
 * Gson parses a purchase list reply into this class; unlike most replies here, its error text is
 * public.
 */
package app.model.purchase

import com.google.gson.annotations.SerializedName

class PurchasesResponse {
    @SerializedName("status")
    val success: Boolean = false

    @SerializedName("purchases")
    val purchases: ArrayList<Purchase>? = null

    @SerializedName("error")
    val error: String? = null
}
