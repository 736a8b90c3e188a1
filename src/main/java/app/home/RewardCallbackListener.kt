package app.home

import b.g.a.a1.a
import b.g.a.q

/**
 * Both overrides have empty bodies, so these events have no effect.
 */
class RewardCallbackListener:q{
    override fun a(placementReferenceId: String, exception: a) {

    }

    override fun b(placementReferenceId: String) {

    }
}
