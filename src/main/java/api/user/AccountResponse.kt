/*
 * Gson envelope for account requests, holding the account rows, a token string and an error
 * message alongside status.
 */
package api.user

import com.google.gson.annotations.SerializedName

class AccountResponse {

    @SerializedName(value="status")
    val status: Boolean = false

    @SerializedName(value="account")
    val account: ArrayList<UserAccount>? = null

    @SerializedName(value="token")
    val token: String? = null

    @SerializedName(value="error")
    val error: String? = null

}
