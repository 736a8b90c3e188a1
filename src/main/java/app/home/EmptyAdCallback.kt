package app.home

import com.vungle.warren.InitCallback
import com.vungle.warren.error.VungleException

/**
 * Every callback of InitCallback is ignored, for callers that need no result.
 */
class EmptyAdCallback : InitCallback {
    override fun onSuccess() {}
    override fun onAutoCacheAdAvailable(value: String?) {}
    override fun onError(error: VungleException?) {}
}
