/*
 * Receives the user-search response and passes a successful body to showSearchResults; every other
 * outcome ends in a toast. Exceptions raised while handling the reply are caught and logged, and
 * then the generic message is shown.
 */
package app.leaderboard

import android.widget.Toast
import api.user.AccountResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchCallback(private var fragment: SearchFragment) : Callback<AccountResponse?> {
    override fun onResponse(call: Call<AccountResponse?>?, response: Response<AccountResponse?>?) {
        try {
            // Only HTTP 200 counts as success; any other code or a null response gets the generic
            // message.
            if (response != null && response.code() == 200) {
                // A null body fails this cast and lands in the catch below.
                val userResponse = response.body() as AccountResponse
                // A false status shows the server's error text instead of the results.
                if (userResponse.status) fragment.showSearchResults(userResponse)
                else Toast.makeText(fragment.activity, userResponse.error, Toast.LENGTH_LONG).show()
            } else Toast.makeText(fragment.activity, "Oops something went wrong", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(fragment.activity, "Oops something went wrong", Toast.LENGTH_LONG).show()
        }
    }

    override fun onFailure(call: Call<AccountResponse?>?, t: Throwable) {
        try {
            // If the fragment is detached, activity!! throws and the catch only logs, so no toast
            // appears.
            Toast.makeText(fragment.activity!!.applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
