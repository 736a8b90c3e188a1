// Stand-in for the InMobi ad SDK's request status (the ad service can't be had here).
package com.inmobi.ads;

public class InMobiAdRequestStatus {
    private final String message;

    InMobiAdRequestStatus(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
