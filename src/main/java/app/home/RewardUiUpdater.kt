/*
 * Runnable posted to the UI thread by RewardTimerTask. Mode 0 shows DateUtil's remaining-time text
 * and disables the rewarded button. Mode 1 re-enables it with "Watch Now". Other modes change
 * nothing.
 */
package app.home

import app.util.DateUtil

class RewardUiUpdater(private val mode: Int,private val task: RewardTimerTask):Runnable{

    override fun run() {

        when(mode) {

            0 -> {

                // Recomputes the text from the first reward's createdAt on the UI thread instead
                // of reusing the task's check, so it reflects the time at display.
                task.fragment.binding.tvRewarded.text = "Get next star in ${DateUtil.timeRemainingText(task.fragment.activity!!.applicationContext,HomeFragment2.spinResponse.rewards!![0].createdAt!!,5)}s"
                task.fragment.binding.tvRewarded.isEnabled = false
                return

            }

            1 -> {
                task.fragment.binding.tvRewarded.isEnabled = true
                task.fragment.binding.tvRewarded.text = "Watch Now"
                return
            }

        }

    }
}
