// Stand-in for the InMobi ad SDK's interstitial ad (the ad service can't be had here).
package com.inmobi.ads;

import android.content.Context;

import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;

/**
 * load() reports loaded (or failed, see InMobiSdk.standInFill); show() reports displayed, rewards
 * unlocked (unless InMobiSdk.standInRewardEarned is false), then dismissed.
 */
public final class InMobiInterstitial {
    private final InterstitialAdEventListener listener;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        ready = InMobiSdk.standInFill;
        if (listener == null) return;
        if (ready) listener.onAdLoadSucceeded(this, new AdMetaInfo());
        else listener.onAdLoadFailed(this, new InMobiAdRequestStatus("No fill"));
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready) return;
        ready = false;
        if (listener == null) return;
        listener.onAdDisplayed(this, new AdMetaInfo());
        if (InMobiSdk.standInRewardEarned) listener.onRewardsUnlocked(this, new HashMap<>());
        listener.onAdDismissed(this);
    }
}
