package ads.callbacks

import b.g.a.a1.a
import b.g.a.o

/**
 * All three callbacks have empty bodies, so nothing reacts to the outcome.
 */
class ResponseCallback: o {

    override fun onSuccess() {
        
    }

    override fun a(error: a?) {
        
    }

    override fun b(message: String?) {
        
    }

}
