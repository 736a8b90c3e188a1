/*
 * Handles taps on invite rows, returning at once when NetworkUtils reports the adapter's context
 * offline.
 */
package app.ui.invite

import android.view.View
import app.api.NetworkUtils

class InviteItemClickListener(private val adapter: InviteSearchAdapter) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (!NetworkUtils.isOnline(adapter.context)) {
            return
        }
    }
}
