package com.lanmedex.android.Activities.Invite

import b.g.a.a1.a
import b.g.a.t

/**
 * Every callback is left empty, so no banner event triggers any action on this screen.
 */
class BannerEventListener : t {
    override fun e(id: String?) {

    }

    override fun b(id: String?) {

    }

    override fun a(id: String, exception: a) {

    }

    override fun d(id: String?) {

    }

    override fun g(id: String?) {

    }

    override fun c(id: String, isCTAClicked: Boolean, isAutoClose: Boolean) {

    }

    override fun f(id: String) {

    }

}
