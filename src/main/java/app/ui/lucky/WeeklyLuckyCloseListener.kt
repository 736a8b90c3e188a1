/*
 * Finishes WeeklyLuckyActivity whenever the view it is attached to is clicked.
 */
package app.ui.lucky

import android.view.View
import com.lanmedex.android.Activities.Lucky.WeeklyLuckyActivity

class WeeklyLuckyCloseListener(private val activity: WeeklyLuckyActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
