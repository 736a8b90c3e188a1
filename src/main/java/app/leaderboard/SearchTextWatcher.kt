/*
 * Drives live user search from the search field. After each edit it either posts a search request
 * to the API, whose reply returns through SearchCallback, or restores the leaderboard view through
 * the fragment's shared binding. Only afterTextChanged does any work.
 */
package app.leaderboard

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lanmedex.android.AppController
import app.api.ApiService
import app.api.ApiService.RetrofitModule
import app.util.CryptoUtil
import app.util.PrefStore

class SearchTextWatcher(private var fragment: SearchFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // Search once more than two characters are typed; an empty field brings the leaderboard back
        if (editable.toString().length > 2) {
            val term = editable.toString()
            // Builds the request body from stored user fields plus the term and device info.
            // userId must be stored, while the other stored fields may be null. The bearer token
            // is decrypted from storage, and the encrypted secret has its newlines stripped before
            // it is sent.
            val call = RetrofitModule.retrofit.create(ApiService::class.java).getAllUsers(JsonObject().apply {
                this.addProperty("userId", PrefStore.getString(fragment.activity!!.applicationContext, "userId")!!)
                this.addProperty("email", PrefStore.getString(fragment.activity!!.applicationContext, "email"))
                this.addProperty("username", PrefStore.getString(fragment.activity!!.applicationContext, "username"))
                this.addProperty("searchTerm", term)
                this.addProperty("timezone", PrefStore.getString(fragment.activity!!.applicationContext, "timezone"))
                this.addProperty("deviceInfo", Gson().toJson(AppController.deviceParams))
            }, "bearer " + CryptoUtil.decrypt(PrefStore.getString(fragment.activity!!.applicationContext, "token")),
                    CryptoUtil.encrypt(AppController.apiSecret()).toString().replace("\n", ""))
            call?.enqueue(SearchCallback(fragment))
        } else if (editable.toString().length < 1) {
            // Hides both the no-results card and the results list so that only the leaderboard
            // layout shows.
            SearchFragment.binding.cvNoResults.visibility = View.GONE
            SearchFragment.binding.recyclerView.visibility = View.GONE
            SearchFragment.binding.llLeader.visibility = View.VISIBLE
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

    }

}
