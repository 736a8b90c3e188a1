/*
 * Gson envelope for a list of attempts; status stays false and the other fields stay null whenever
 * their keys are missing.
 */
package api.attempts

import com.google.gson.annotations.SerializedName

class AttemptsResponse {

    @SerializedName(value="status")
    val status: Boolean = false

    @SerializedName(value="attempts")
    val attempts: ArrayList<Attempt>? = null

    @SerializedName(value="error")
    private val error: String? = null

    @SerializedName(value="fiftyCount")
    val fiftyCount: Int? = null

}
