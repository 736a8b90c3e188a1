// Stand-in for the Vungle ad SDK (the ad service can't be had here).
package com.vungle.warren;

import android.content.Context;

import com.vungle.warren.error.VungleException;

import java.util.HashSet;
import java.util.Set;

/**
 * init() reports success; loadAd() marks the placement ready (or reports no fill, see standInFill);
 * playAd() of a ready placement reports start, rewarded (unless standInRewardEarned is false) and end.
 */
public final class Vungle {
    /** Test hook, not an SDK member: whether ad and banner loads fill (default true). */
    public static boolean standInFill = true;
    /** Test hook, not an SDK member: whether a played ad is watched to the end and rewarded (default true). */
    public static boolean standInRewardEarned = true;

    static Context context;
    private static final Set<String> ready = new HashSet<>();

    private Vungle() {
    }

    public static void init(String appId, Context context, InitCallback callback) {
        Vungle.context = context.getApplicationContext();
        if (callback != null) callback.onSuccess();
    }

    public static void loadAd(String id, LoadAdCallback callback) {
        if (context == null || !standInFill) {
            if (callback != null) callback.onError(id, new VungleException(1));
            return;
        }
        ready.add(id);
        if (callback != null) callback.onAdLoad(id);
    }

    public static boolean canPlayAd(String id) {
        return ready.contains(id);
    }

    public static void playAd(String id, AdConfig settings, PlayAdCallback listener) {
        if (!ready.remove(id)) {
            if (listener != null) listener.onError(id, new VungleException(1));
            return;
        }
        if (listener == null) return;
        boolean watched = standInRewardEarned;
        listener.onAdStart(id);
        if (watched) listener.onAdRewarded(id);
        listener.onAdEnd(id, watched, false);
        listener.onAdEnd(id);
    }
}
