/*
 * Gson parses a wallet reply into this class; "wallet" must be a JSON array, because a single
 * object there makes parsing fail.
 */
package app.model.wallet

import com.google.gson.annotations.SerializedName

class WalletResponse {
    @SerializedName("status")
    val success: Boolean = false

    @SerializedName("wallet")
    val wallet: List<WalletEntry>? = null

    @SerializedName("error")
    private val error: String? = null
}
