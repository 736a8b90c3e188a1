// Stand-in for the Facebook SDK's callback manager (Facebook's login service can't be had here).
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

/** The activity hands its results here; the login stand-in registered with it takes its own request code. */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
