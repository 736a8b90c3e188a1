/*
 * Gson parses the dashboard reply into this class, which holds the profile and wallet lists and
 * the quiz score counts.
 */
package app.model.dashboard

import api.user.UserAccount
import app.model.wallet.WalletEntry
import com.google.gson.annotations.SerializedName

class DashboardResponse {
    /**
     * The class has a no-argument constructor and Gson runs it, so this false default holds when
     * "status" is missing from the reply.
     */
    @SerializedName("status")
    val success: Boolean = false

    @SerializedName("profile")
    val profiles: ArrayList<UserAccount>? = null

    @SerializedName("wallet")
    val wallets: ArrayList<WalletEntry>? = null

    @SerializedName("error")
    private val error: String? = null

    /**
     * Both score counts arrive as text, so "7" and "10" need toInt before division; toInt on
     * non-numeric text throws NumberFormatException.
     */
    @SerializedName("qcorrect")
    val correctAnswers: String? = null

    @SerializedName("qtotal")
    val totalQuestions: String? = null
}
