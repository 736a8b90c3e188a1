/*
 * Gson parses the "tr_json" object into this class; it keeps only the product and skips any other
 * keys.
 */
package app.model.transaction

import app.model.product.Product
import com.google.gson.annotations.SerializedName

class TransactionWrapper {
    @SerializedName("product")
    val product: Product? = null
}
