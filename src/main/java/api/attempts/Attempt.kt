/*
 * Gson model of one answered question, mapped from the server's JSON keys; each field stays null
 * when its key is absent. Only atId is public, so other code can read nothing else from an
 * attempt.
 */
package api.attempts

import com.google.gson.annotations.SerializedName

class Attempt {

    @SerializedName(value="at_id")
    val atId: String? = null

    @SerializedName(value="c_id")
    private val cId: String? = null

    @SerializedName(value="createdat")
    private val createdAt: String? = null

    @SerializedName(value="updatedat")
    private val updatedAt: String? = null

    @SerializedName(value="at_date")
    private val atDate: String? = null

    @SerializedName(value="q_id")
    private val qId: String? = null

    @SerializedName(value="at_answer")
    private val atAnswer: String? = null

    @SerializedName(value="at_correct")
    private val atCorrect: Boolean? = null

    @SerializedName(value="at_timeout")
    private val atTimeout: Boolean? = null

}
