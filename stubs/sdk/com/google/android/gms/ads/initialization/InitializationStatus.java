// Stand-in for the Google Mobile Ads SDK's initialization status (the ad service can't be had here).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
