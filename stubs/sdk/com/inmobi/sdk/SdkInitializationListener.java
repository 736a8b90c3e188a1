// Stand-in for the InMobi ad SDK's initialization listener (the ad service can't be had here).
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
