// Stand-in for the InMobi ad SDK's initializer (the ad service can't be had here).
package com.inmobi.sdk;

import android.content.Context;

import org.json.JSONObject;

public final class InMobiSdk {
    /** Test hook, not an SDK member: whether interstitial loads fill (default true). */
    public static boolean standInFill = true;
    /** Test hook, not an SDK member: whether a shown interstitial unlocks its reward (default true). */
    public static boolean standInRewardEarned = true;

    private InMobiSdk() {
    }

    /** Reports success (a null error) at once. */
    public static void init(Context context, String accountId, JSONObject consentObject, SdkInitializationListener listener) {
        if (listener != null) listener.onInitializationComplete(null);
    }
}
