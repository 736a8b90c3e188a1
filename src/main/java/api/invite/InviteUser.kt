/*
 * Gson model of the invited person nested in an Invite, exposing only username, first and last
 * name and profile picture; the id, email and device info stay private.
 */
package api.invite

import api.user.DeviceInfo
import com.google.gson.annotations.SerializedName

class InviteUser {
    @SerializedName(value="userId")
    private val userId: String? = null

    @SerializedName(value="username")
    val username: String? = null

    @SerializedName(value="firstName")
    val firstName: String? = null

    @SerializedName(value="lastName")
    val lastName: String? = null

    @SerializedName(value="email")
    private val email: String? = null

    @SerializedName(value="profilePic")
    val profilePic: String? = null

    @SerializedName(value="deviceInfo")
    private val deviceInfo: DeviceInfo? = null
}
