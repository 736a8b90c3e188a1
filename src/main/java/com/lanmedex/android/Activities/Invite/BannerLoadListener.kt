/*
 * Load callback for a Vungle banner that does nothing on success or on error.
 */
package com.lanmedex.android.Activities.Invite

import com.vungle.warren.LoadAdCallback
import com.vungle.warren.error.VungleException

class BannerLoadListener: LoadAdCallback {
    override fun onAdLoad(id: String) {

    }

    override fun onError(id: String, exception: VungleException) {

    }
}
