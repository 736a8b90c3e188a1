/*
 * Gson model of one invite row in an InvitesResponse list, carrying the invited person's details
 * as a nested InviteUser.
 */
package api.invite

import com.google.gson.annotations.SerializedName

/**
 * Keys mix in_ and c_ prefixes, and only user (in_json) is exposed.
 */
class Invite {

    @SerializedName(value="in_id")
    private val inId: String? = null

    @SerializedName(value="c_id")
    private val cId: String? = null

    @SerializedName(value="createdat")
    private val createdAt: String? = null

    @SerializedName(value="updatedat")
    private val updatedAt: String? = null

    @SerializedName(value="in_date")
    private val inDate: String? = null

    @SerializedName(value="c_invitecode")
    private val cInviteCode: String? = null

    @SerializedName(value="c_invited")
    private val cInvited: String? = null

    /**
     * Gson expects a JSON object under in_json; the field stays null when the key is absent or
     * null.
     */
    @SerializedName(value="in_json")
    val user: InviteUser? = null

}
