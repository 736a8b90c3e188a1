// Stand-in for Google Play services' API exception (Google's services can't be had here).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    /** The stand-ins' own constructor (the SDK's takes a Status); the app does not call it. */
    public ApiException(String message) {
        super(message);
    }
}
