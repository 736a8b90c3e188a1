package app.spin.ui

import b.g.a.a1.a
import b.g.a.q

/**
 * Both callbacks do nothing, so every placement event is ignored.
 */
class PlacementListener : q {

  override fun a(placementReferenceId: String, exception: a) {

  }

  override fun b(placementReferenceId: String) {

  }
}
