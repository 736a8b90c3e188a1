/*
 * Gson model of a leaderboard row inside LeadersResponse, keyed by the same c_ column names as
 * UserAccount.
 */
package api.leaderboard

import api.user.UserProfile
import com.google.gson.annotations.SerializedName

/**
 * Row of the leaderboard; profile reuses the UserProfile shape.
 */
class Leader {

    @SerializedName(value="c_id")
    val id: String? = null

    @SerializedName(value="c_username")
    val username: String? = null

    @SerializedName(value="c_firstname")
    val firstName: String? = null

    @SerializedName(value="c_lastname")
    val lastName: String? = null

    @SerializedName(value="c_json")
    val profile: UserProfile? = null

    /**
     * The count arrives as a string, so it must be converted before numeric sorting; compared as
     * text, "10" comes before "9".
     */
    @SerializedName(value="correct")
    val correct: String? = null

    @SerializedName(value="total")
    private val total: String? = null

}
