/*
 * On each timer tick, reads how long remains for the first reward's window and posts a
 * RewardUiUpdater to the UI thread: mode 0 for a countdown, mode 1 to re-enable watching.
 */
package app.home

import app.util.DateUtil
import java.util.TimerTask

class RewardTimerTask(val fragment: HomeFragment2) :TimerTask() {
    override fun run() {

        try {

            // With no rewards, nothing is posted and the button keeps its current state.
            if(HomeFragment2.spinResponse.rewards!!.size > 0) {

                // Mode 0 is chosen only when the returned value is above zero and below 60 * 5 *
                // 1000, which is 300000; any other value posts mode 1.
                if (DateUtil.timeRemainingMinutes(fragment.activity!!.applicationContext,HomeFragment2.spinResponse.rewards!![0].createdAt!!,5) > 0  && DateUtil.timeRemainingMinutes(fragment.activity!!.applicationContext,HomeFragment2.spinResponse.rewards!![0].createdAt!!,5) < ( 60 * 5 * 1000 ) ) {


                    fragment.activity!!.runOnUiThread(RewardUiUpdater(0,this))

                } else {
                    fragment.activity!!.runOnUiThread(RewardUiUpdater(1,this))
                    return
                }

            }

        } catch (ex: Exception) {
            // Any exception, such as a missing activity, rewards list or createdAt, ends this tick
            // silently and leaves the UI unchanged.
            return
        }
    }
}
