package api.leaderboard

import api.user.UserProfile
import com.google.gson.annotations.SerializedName

/**
 * Row of the leaderboard; cJson reuses the UserProfile shape.
 */
class Leader {

    @SerializedName(value="c_id")
    val cId: String? = null

    @SerializedName(value="c_username")
    val cUsername: String? = null

    @SerializedName(value="c_firstname")
    val cFirstname: String? = null

    @SerializedName(value="c_lastname")
    val cLastname: String? = null

    @SerializedName(value="c_json")
    val cJson: UserProfile? = null

    /**
     * A String, so compare after parsing, because "9" sorts above "12" as text.
     */
    @SerializedName(value="correct")
    val correct: String? = null

    @SerializedName(value="total")
    private val total: String? = null

}
