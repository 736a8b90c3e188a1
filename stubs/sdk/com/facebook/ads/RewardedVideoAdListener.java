// Stand-in for the Facebook Audience Network SDK's rewarded video listener (the ad service can't be had here).
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
