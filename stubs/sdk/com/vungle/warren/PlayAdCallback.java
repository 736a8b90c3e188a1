// Stand-in for the Vungle ad SDK's play callback (the ad service can't be had here).
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface PlayAdCallback {
    void onAdStart(String placementReferenceId);

    void onAdEnd(String placementReferenceId, boolean completed, boolean isCTAClicked);

    void onAdEnd(String placementReferenceId);

    void onAdClick(String placementReferenceId);

    void onAdRewarded(String placementReferenceId);

    void onAdLeftApplication(String placementReferenceId);

    void onError(String placementReferenceId, VungleException exception);
}
