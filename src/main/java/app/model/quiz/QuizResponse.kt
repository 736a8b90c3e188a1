/*
 * Gson parses a quiz reply into this class, holding the questions, past attempts and an attempt
 * count.
 */
package app.model.quiz

import api.attempts.Attempt
import com.google.gson.annotations.SerializedName

class QuizResponse {
    @SerializedName("status")
    val success: Boolean = false

    @SerializedName("attempts")
    val attempts: ArrayList<Attempt>? = null

    @SerializedName("questions")
    val questions: ArrayList<QuizQuestion>? = null

    @SerializedName("error")
    private val error: String? = null

    /**
     * Nullable, so a missing count stays null instead of 0; nothing in this class ties it to
     * attempts.size.
     */
    @SerializedName("attemptsCount")
    val attemptsCount: Int? = null
}
