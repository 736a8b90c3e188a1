/*
 * Forwards every click on the attached view to the fragment's hidePopup.
 */
package app.leaderboard

import android.view.View

class FragmentClickListener(private val fragment: SearchFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.hidePopup()
    }
}
