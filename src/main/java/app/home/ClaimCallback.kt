package app.home

import app.model.check.CheckResult
import app.util.PrefStore
import n.b
import n.d
import n.x

class ClaimCallback(private val fragment: HomeFragment):d<CheckResult>{
    override fun a(call: b<CheckResult>?, response: x<CheckResult>?) {
        // Only a 200 code with success true marks the referrer complete. Every other path,
        // including b(), leaves preferences untouched.
        if (response != null && response.a.c == 200) {
            val result = response.b as CheckResult
            if (result.success) {

                PrefStore.putString(
                    fragment.activity!!.applicationContext,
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

    override fun b(call: b<CheckResult>?, t: Throwable) {

    }

}
