/*
 * Gson model of one account row, keyed by c_ column names, with its c_json profile parsed into
 * UserProfile. First and last names appear both here and inside profile, each read from its own
 * key, so the two values can differ.
 */
package api.user

import com.google.gson.annotations.SerializedName

class UserAccount {

    @SerializedName(value="c_id")
    val id: String? = null

    @SerializedName(value="c_username")
    val username: String? = null

    @SerializedName(value="c_firstname")
    val firstName: String? = null

    @SerializedName(value="c_lastname")
    val lastName: String? = null

    @SerializedName(value="createdat")
    private val createdAt: String? = null

    @SerializedName(value="updatedat")
    private val updatedAt: String? = null

    @SerializedName(value="c_json")
    val profile: UserProfile? = null

    @SerializedName(value="c_phone")
    val phone: String? = null

    @SerializedName(value="c_address")
    val address: String? = null

    @SerializedName(value="c_landmark")
    val landmark: String? = null

    @SerializedName(value="c_city")
    val city: String? = null

    @SerializedName(value="c_state")
    val state: String? = null

    @SerializedName(value="c_pincode")
    val pincode: String? = null

    /**
     * Typed Any, so Gson fills it with whatever JSON type arrives: a Double for a number, a
     * Boolean, a String, a list for an array or a map for an object.
     */
    @SerializedName(value="c_status")
    val status: Any? = null

    @SerializedName(value="c_email")
    val email: String? = null

    @SerializedName(value="c_uuid")
    val uuid: String? = null

    @SerializedName(value="c_invitecode")
    val inviteCode: String? = null

    @SerializedName(value="c_fcmid")
    private val fcmId: String? = null

}
