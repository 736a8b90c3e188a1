/*
 * Gson parses one spin record into this class; only spinId and updatedAt can be read from outside
 * it.
 */
package app.model.spin

import com.google.gson.annotations.SerializedName

class SpinEntry {
    @SerializedName("sp_id")
    val spinId: String? = null

    @SerializedName("createdat")
    private val createdAt: String? = null

    /**
     * Kept as the raw server string; no date parsing happens here.
     */
    @SerializedName("updatedat")
    val updatedAt: String? = null

    @SerializedName("sp_date")
    private val date: String? = null

    @SerializedName("c_id")
    private val customerId: String? = null

    @SerializedName("sp_amount")
    private val amount: Int? = null

    @SerializedName("sp_result")
    private val result: String? = null
}
