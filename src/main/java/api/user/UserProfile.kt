/*
 * Gson model of the profile JSON nested under c_json in UserAccount and Leader; only the names,
 * picture, device info and userName are public.
 */
package api.user

import com.google.gson.annotations.SerializedName

class UserProfile {

    @SerializedName(value="name")
    private val name: String? = null

    @SerializedName(value="firstName")
    val firstName: String? = null

    @SerializedName(value="lastName")
    val lastName: String? = null

    @SerializedName(value="email")
    private val email: String? = null

    @SerializedName(value="profilePic")
    val profilePic: String? = null

    @SerializedName(value="loginType")
    private val loginType: String? = null

    @SerializedName(value="deviceInfo")
    val deviceInfo: DeviceInfo? = null

    /**
     * The key here is userName, while InviteUser reads username, and Gson matches keys
     * case-sensitively.
     */
    @SerializedName(value="userName")
    val userName: String? = null

}
