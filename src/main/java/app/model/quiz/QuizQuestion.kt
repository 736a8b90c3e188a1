/*
 * Gson parses one multiple-choice question into this class: the question text, four options from
 * "q_a" to "q_d", and an answer, all as nullable strings.
 */
package app.model.quiz

import com.google.gson.annotations.SerializedName

class QuizQuestion {
    @SerializedName("q_id")
    val questionId: String? = null

    @SerializedName("createdat")
    private val createdAt: String? = null

    @SerializedName("updatedat")
    private val updatedAt: String? = null

    @SerializedName("q_name")
    val name: String? = null

    @SerializedName("q_a")
    val optionA: String? = null

    @SerializedName("q_b")
    val optionB: String? = null

    @SerializedName("q_c")
    val optionC: String? = null

    @SerializedName("q_d")
    val optionD: String? = null

    /**
     * The answer is plain text and nothing in this class ties it to optionA through optionD, so
     * checking a choice means comparing it in whatever form the server sends.
     */
    @SerializedName("q_answer")
    val answer: String? = null

    @SerializedName("q_type")
    private val type: String? = null

    @SerializedName("q_category")
    private val category: String? = null

    @SerializedName("q_image")
    private val image: String? = null

    @SerializedName("q_description")
    private val description: String? = null
}
