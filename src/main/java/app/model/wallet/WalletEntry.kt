/*
 * Gson parses one wallet row into this class: a balance plus running totals, all as nullable
 * strings.
 */
package app.model.wallet

import com.google.gson.annotations.SerializedName

class WalletEntry {
    @SerializedName("w_id")
    val walletId: String? = null

    @SerializedName("createdat")
    private val createdAt: String? = null

    @SerializedName("updatedat")
    private val updatedAt: String? = null

    @SerializedName("date")
    private val date: String? = null

    @SerializedName("c_id")
    private val customerId: String? = null

    /**
     * Gson's string reader also accepts a JSON number, so 120 becomes "120"; any arithmetic on it
     * needs parsing first.
     */
    @SerializedName("balance")
    val balance: String? = null

    @SerializedName("upload_till_date")
    private val uploadTillDate: String? = null

    @SerializedName("spin_till_date")
    private val spinTillDate: String? = null

    @SerializedName("reward_till_date")
    private val rewardTillDate: String? = null

    @SerializedName("invite_till_date")
    private val inviteTillDate: String? = null

    /**
     * Of the till-date totals, only spentTillDate and earnTillDate can be read from outside the
     * class.
     */
    @SerializedName("spent_till_date")
    val spentTillDate: String? = null

    @SerializedName("earn_till_date")
    val earnTillDate: String? = null
}
