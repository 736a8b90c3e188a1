/*
 * Calls hideKeyboard on every touch, then returns false so the touched view still receives and
 * handles the event.
 */
package app.leaderboard

import android.view.MotionEvent
import android.view.View

class FragmentTouchListener(private val fragment: SearchFragment) : View.OnTouchListener {
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        fragment.hideKeyboard()
        return false
    }
}
