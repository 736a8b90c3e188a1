/*
 * Handles swipe-to-refresh on the weekly lucky screen. When NetworkUtils reports no connection, it
 * shows a "No Internet Connection" toast and returns; otherwise it asks the activity to
 * fetchWeeklyLucky.
 */
package app.ui.lucky

import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.NetworkUtils
import com.lanmedex.android.Activities.Lucky.WeeklyLuckyActivity

class WeeklyLuckyRefreshListener(private val activity: WeeklyLuckyActivity) : SwipeRefreshLayout.OnRefreshListener {//to handle refresh
    override fun onRefresh() {
        if (!NetworkUtils.isOnline(activity.applicationContext)) {
            Toast.makeText(
                activity.applicationContext,
                "No Internet Connection :(",
                Toast.LENGTH_LONG
            ).show()
            return
        }
        activity.fetchWeeklyLucky()
    }
}
