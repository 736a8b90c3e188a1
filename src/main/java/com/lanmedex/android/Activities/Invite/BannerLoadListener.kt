package com.lanmedex.android.Activities.Invite

import b.g.a.a1.a
import b.g.a.q

/**
 * Both callbacks are empty, so banner load results and errors are ignored.
 */
class BannerLoadListener: q {
    override fun b(id: String) {

    }

    override fun a(id: String, exception: a) {

    }
}
