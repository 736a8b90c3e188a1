/*
 * Gson envelope for leaderboard rows, holding a status, a nullable leaders list and a readable
 * error message.
 */
package api.leaderboard

import com.google.gson.annotations.SerializedName

class LeadersResponse {
    @SerializedName(value="status")
    val status: Boolean = false

    @SerializedName(value="leaders")
    val leaders: ArrayList<Leader>? = null

    @SerializedName(value="error")
    val error: String? = null
}
