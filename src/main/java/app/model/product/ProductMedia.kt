/*
 * Gson parses a product's photo data into this class; productPhotos is null when the key is
 * missing and an empty list when the array is [].
 */
package app.model.product

import com.google.gson.annotations.SerializedName

class ProductMedia {
    @SerializedName("productPhotos")
    val productPhotos: ArrayList<String>? = null

    @SerializedName("brandPhoto")
    private val brandPhoto: String? = null
}
