// Stand-in for the InMobi ad SDK's ad meta info (the ad service can't be had here).
package com.inmobi.ads;

public class AdMetaInfo {
    AdMetaInfo() {
    }
}
