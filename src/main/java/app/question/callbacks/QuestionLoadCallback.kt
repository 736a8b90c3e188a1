package app.question.callbacks

import android.widget.Toast
import com.lanmedex.android.Activities.Question.QuestionActivity
import com.lanmedex.android.AppController
import com.lanmedex.android.GsonPojo.QuestionPojo.QuestionResponse
import n.b_2
import n.d
import n.x

/**
 * Handles the question API response: hides the loader, resets the
 * per-question flags, caches the response on QuestionActivity.jsonResponse
 * and posts a QuestionRenderer onto the UI thread to render the new question.
 */
class QuestionLoadCallback(private val activity: QuestionActivity) : d<QuestionResponse> {

    override fun a(call: b_2<QuestionResponse>?, response: x<QuestionResponse>?) {
        if (response != null && response.a.c == 200) {
            val questionResponse = response.b as QuestionResponse
            try {
                activity.hideLoader()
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
            activity.hideLoader()
            Toast.makeText(activity, "Oops something went wrong", Toast.LENGTH_LONG).show()
        }
    }

    override fun b(call: b_2<QuestionResponse>?, t: Throwable) {
        activity.hideLoader()
        Toast.makeText(activity, "Oops something went wrong", Toast.LENGTH_LONG).show()
    }
}
