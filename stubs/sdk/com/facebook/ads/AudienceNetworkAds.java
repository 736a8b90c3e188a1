// Stand-in for the Facebook Audience Network SDK's initializer (the ad service can't be had here).
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
