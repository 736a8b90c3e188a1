/*
 * Gson model of device details nested in both UserProfile and InviteUser. Every value, including
 * timezoneOffset and versionCode, is typed as a string, so Gson reads a JSON number as its text
 * form. Only timezone is public.
 */
package api.user

import com.google.gson.annotations.SerializedName

class DeviceInfo {

    @SerializedName(value="timezone")
    val timezone: String? = null

    @SerializedName(value="timezoneOffset")
    private val timezoneOffset: String? = null

    @SerializedName(value="manufacturer")
    private val manufacturer: String? = null

    @SerializedName(value="brand")
    private val brand: String? = null

    @SerializedName(value="model")
    private val model: String? = null

    @SerializedName(value="hardware")
    private val hardware: String? = null

    @SerializedName(value="osVersion")
    private val osVersion: String? = null

    @SerializedName(value="device")
    private val device: String? = null

    @SerializedName(value="osName")
    private val osName: String? = null

    @SerializedName(value="display")
    private val display: String? = null

    /**
     * Read from the plain key id and kept separate from androidId below.
     */
    @SerializedName(value="id")
    private val id: String? = null

    @SerializedName(value="versionCode")
    private val versionCode: String? = null

    @SerializedName(value="versionName")
    private val versionName: String? = null

    @SerializedName(value="androidId")
    private val androidId: String? = null

}
