/*
 * Gson envelope for the invites list; status defaults to false and invites stays null when absent.
 */
package api.invite

import com.google.gson.annotations.SerializedName

class InvitesResponse {

    @SerializedName(value="status")
    val status: Boolean = false

    @SerializedName(value="invites")
    val invites: ArrayList<Invite>? = null

    @SerializedName(value="error")
    private val error: String? = null

}
