/*
 * Receives the Vungle SDK's initialization outcomes (success, failure and auto-cached ad
 * availability) and ignores all three.
 */
package ads.callbacks

import com.vungle.warren.InitCallback
import com.vungle.warren.error.VungleException

class VungleInitCallback: InitCallback {

    override fun onSuccess() {
        
    }

    override fun onError(error: VungleException?) {
        
    }

    override fun onAutoCacheAdAvailable(message: String?) {
        
    }

}
