/*
 * Gson parses one reward record into this class; only createdAt can be read from outside it.
 */
package app.model.reward

import com.google.gson.annotations.SerializedName

class RewardEntry {
    @SerializedName("rw_id")
    private val rewardId: String? = null

    @SerializedName("c_id")
    private val customerId: String? = null

    @SerializedName("createdat")
    val createdAt: String? = null

    @SerializedName("updatedat")
    private val updatedAt: String? = null

    @SerializedName("rw_date")
    private val date: String? = null

    @SerializedName("rw_amount")
    private val amount: Int? = null

    /**
     * Typed Any, so Gson builds generic values: an object becomes a LinkedTreeMap, an array
     * becomes an ArrayList, and any number becomes a Double, e.g. 5 becomes 5.0.
     */
    @SerializedName("rw_json")
    private val details: Any? = null
}
