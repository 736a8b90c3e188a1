// Stand-in for the Facebook Audience Network SDK's initializer (the ad service can't be had here).
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** Test hook, not an SDK member: whether interstitial and rewarded loads fill (default true). */
    public static boolean standInFill = true;
    /** Test hook, not an SDK member: whether a shown rewarded video is watched to the end (default true). */
    public static boolean standInRewardEarned = true;

    public static void initialize(Context context) {
    }
}
