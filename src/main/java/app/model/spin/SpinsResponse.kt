/*
 * Gson parses a spin list reply into this class; Gson fills the List field with an ArrayList, and
 * spinsCount stays null when its key is missing.
 */
package app.model.spin

import com.google.gson.annotations.SerializedName

class SpinsResponse {
    @SerializedName("status")
    val success: Boolean = false

    @SerializedName("spins")
    val spins: List<SpinEntry>? = null

    @SerializedName("spinsCount")
    val spinsCount: Int? = null

    @SerializedName("error")
    private val error: String? = null
}
