/*
 * Receives a Facebook Graph JSON result and passes the name, first and last name, email, a 500x500
 * profile picture URI and the provider label "Facebook" to LoginActivity.loginWithServer. Any
 * missing field raises JSONException, which is printed and turns into a hidden loader plus a
 * generic error toast.
 */
package app.ui.login

import android.view.View
import android.widget.Toast
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.Profile
import com.lanmedex.android.Activities.Login.LoginActivity
import org.json.JSONException
import org.json.JSONObject

class FacebookProfileCallback(private val loginActivity: LoginActivity, private val profile: Profile) : GraphRequest.GraphJSONObjectCallback {
    override fun onCompleted(jsonObj: JSONObject, response: GraphResponse?) {
        try {
            // These reads act as presence checks: a missing name or email throws JSONException, skips
            // the login and hides the loader with the error toast.
            jsonObj.getString("name")
            jsonObj.getString("email")
            loginActivity.loginWithServer(
                jsonObj.getString("name"),
                jsonObj.getString("first_name"),
                jsonObj.getString("last_name"),
                jsonObj.getString("email"),
                "" + profile.getProfilePictureUri(500, 500),
                "Facebook"
            )

        } catch (e: JSONException) {
            e.printStackTrace()
            loginActivity.getBinding().rlLoader.visibility = View.GONE
            Toast.makeText(loginActivity.applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
        }
    }
}
