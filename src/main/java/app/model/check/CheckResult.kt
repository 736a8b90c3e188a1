/*
 * Gson parses a check reply into this class; if a key is missing from the JSON, success and
 * available stay false and the two strings stay null.
 */
package app.model.check

import com.google.gson.annotations.SerializedName

class CheckResult {
    @SerializedName("status")
    val success: Boolean = false

    @SerializedName("error")
    private val error: String? = null

    @SerializedName("value")
    val value: String? = null

    @SerializedName("available")
    val available: Boolean = false
}
