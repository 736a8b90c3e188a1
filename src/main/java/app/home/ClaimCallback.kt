package app.home

import app.model.check.CheckResult
import app.util.PrefStore
import com.lanmedex.android.AppController
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClaimCallback(private val fragment: HomeFragment):Callback<CheckResult>{
    override fun onResponse(call: Call<CheckResult>, response: Response<CheckResult>?) {
        // Only a 200 code with success true marks the referrer complete. Every other path,
        // including onFailure(), leaves preferences untouched.
        if (response != null && response.code() == 200) {
            val result = response.body() as CheckResult
            if (result.success) {

                // The application's context, so a reply that comes after the fragment is gone is
                // still recorded.
                PrefStore.putString(
                    AppController.appContext!!,
                    "referrer",
                    "complete"
                )
                return
            } else {

                return

            }
        } else {
            return
        }
    }

    override fun onFailure(call: Call<CheckResult>, t: Throwable) {

    }

}
