/*
 * Gson envelope for the spin feature, carrying reward, attempt and wallet lists alongside status
 * and error; each list stays null when its key is missing.
 */
package api.spin

import api.attempts.Attempt
import app.model.reward.RewardEntry
import app.model.spin.SpinEntry
import app.model.wallet.WalletEntry
import com.google.gson.annotations.SerializedName

class SpinResponse {
    /**
     * Stays false when the key is absent, because Gson builds the object through its no-argument
     * constructor before filling the present fields.
     */
    @SerializedName(value="status")
    val status: Boolean = false

    @SerializedName(value="rewards")
    val rewards: ArrayList<RewardEntry>? = null

    @SerializedName(value="attempts")
    val attempts: ArrayList<Attempt>? = null

    @SerializedName(value="wallet")
    val wallet: ArrayList<WalletEntry>? = null

    @SerializedName(value="spins")
    private val spins: ArrayList<SpinEntry>? = null

    @SerializedName(value="error")
    val error: String? = null
}
