/*
 * Receives playback callbacks for a Vungle banner. Every override has an empty body, so clicks,
 * starts, ends, rewards and errors are all ignored.
 */
package com.lanmedex.android.Activities.Invite

import com.vungle.warren.PlayAdCallback
import com.vungle.warren.error.VungleException

class BannerEventListener : PlayAdCallback {
    override fun onAdClick(id: String?) {

    }

    override fun onAdStart(id: String?) {

    }

    override fun onError(id: String, exception: VungleException) {

    }

    override fun onAdEnd(id: String?) {

    }

    override fun onAdLeftApplication(id: String?) {

    }

    override fun onAdEnd(id: String, isCTAClicked: Boolean, isAutoClose: Boolean) {

    }

    override fun onAdRewarded(id: String) {

    }

}
