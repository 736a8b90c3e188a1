/*
 * Takes the question API result and turns it into either a rendered question or an error toast. A
 * 200 reply with success resets the per-question flags, stores the response in static
 * QuestionActivity.jsonResponse, marks AppController as initialized with ads enabled, and runs a
 * QuestionRenderer on the UI thread. Every other outcome hides the loader and shows the same
 * generic toast.
 */
package app.question.callbacks

import android.widget.Toast
import com.lanmedex.android.Activities.Question.QuestionActivity
import com.lanmedex.android.AppController
import app.model.quiz.QuizResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles the question API response: hides the loader, resets the
 * per-question flags, caches the response on QuestionActivity.jsonResponse
 * and posts a QuestionRenderer onto the UI thread to render the new question.
 */
class QuestionLoadCallback(private val activity: QuestionActivity) : Callback<QuizResponse?> {

    override fun onResponse(call: Call<QuizResponse?>?, response: Response<QuizResponse?>?) {
        if (response != null && response.code() == 200) {
            val questionResponse = response.body() as QuizResponse
            // Exceptions in this block are printed and swallowed, so the user sees no toast for
            // them.
            try {
                activity.hideLoader()
                // The flags are reset before success is checked, so they are cleared even when the
                // server reports failure.
                QuestionActivity.isCorrect = false
                QuestionActivity.isTimeout = false
                QuestionActivity.isFiftyUsed = false
                if (questionResponse.success) {
                    QuestionActivity.jsonResponse = questionResponse
                    AppController.initialized = true
                    AppController.adsEnabled = true
                    activity.runOnUiThread(QuestionRenderer(activity, questionResponse))
                } else {
                    Toast.makeText(activity.applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // A null response or any status other than 200 ends here.
            activity.hideLoader()
            Toast.makeText(activity, "Oops something went wrong", Toast.LENGTH_LONG).show()
        }
    }

    override fun onFailure(call: Call<QuizResponse?>?, t: Throwable) {
        // Transport failures take the same path as a bad status code.
        activity.hideLoader()
        Toast.makeText(activity, "Oops something went wrong", Toast.LENGTH_LONG).show()
    }
}
