/*
 * Handles InMobi interstitial events for the daily reward ad and logs each stage to analytics. The
 * shared HomeFragment2.rewardUnlocked flag records whether the reward was earned. The flag is
 * cleared when the ad fails to load or is displayed, set by onRewardsUnlocked, and read when the
 * ad is dismissed. On dismissal, a true flag claims the reward, but only when online and when
 * fewer than five rewards exist.
 */
package app.home

import android.os.Bundle
import android.widget.Toast
import app.api.NetworkUtils
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiInterstitial
import com.inmobi.ads.listeners.InterstitialAdEventListener

class RewardAdListener(private val homeFragment: HomeFragment2) : InterstitialAdEventListener() {

    override fun onAdLoadSucceeded(ad: InMobiInterstitial?, info: AdMetaInfo) {
    }

    override fun onAdLoadFailed(ad: InMobiInterstitial, status: InMobiAdRequestStatus) {
        super.onAdLoadFailed(ad, status)
        HomeFragment2.rewardUnlocked = false

        val fireAnalytics = Bundle()
        homeFragment.analytics.logEvent("adDailyReward_failed", fireAnalytics)
    }

    override fun onAdDismissed(ad: InMobiInterstitial?) {
        super.onAdDismissed(ad)
        val fireAnalytics = Bundle()
        homeFragment.analytics.logEvent("adDailyReward_closed", fireAnalytics)

        // Only a reward unlocked since the last display or failed load reaches the claim;
        // otherwise the user is told no star was earned.
        if (HomeFragment2.rewardUnlocked) {
            val fireAnalytics2 = Bundle()
            homeFragment.analytics.logEvent("adDailyReward_success", fireAnalytics2)

            if(NetworkUtils.isOnline(homeFragment.activity!!.applicationContext)) {
                // Throws if the day's response carries no rewards list.
                val rewards = HomeFragment2.spinResponse.rewards!!
                // at most five daily rewards can be claimed
                if (rewards.size < 5) {
                    homeFragment.claimDailyReward()
                }
            }else{
                Toast.makeText(homeFragment.activity!!, "No Internet Connection :(", Toast.LENGTH_LONG).show()
            }
        }else{
            Toast.makeText(homeFragment.activity!!, "You didn't get star, Try again later.", Toast.LENGTH_LONG).show()
        }

    }

    override fun onAdDisplayed(ad: InMobiInterstitial?, info: AdMetaInfo) {
        super.onAdDisplayed(ad, info)
        // Clearing the flag on display stops a reward from an earlier showing from carrying over
        // into this one.
        HomeFragment2.rewardUnlocked = false

        val fireAnalytics = Bundle()
        homeFragment.analytics.logEvent("adDailyReward_open", fireAnalytics)
        
    }

    override fun onRewardsUnlocked(ad: InMobiInterstitial?, rewards: MutableMap<Any, Any>?) {
        super.onRewardsUnlocked(ad, rewards)
        HomeFragment2.rewardUnlocked = true
    }


}
