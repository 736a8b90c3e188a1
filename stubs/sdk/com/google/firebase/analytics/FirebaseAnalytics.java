// Stand-in for Firebase Analytics (Google's service needs a Firebase project and its servers).
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * Both logging methods discard their input here, while the SDK records events and screens and
     * uploads them.
     */
    public void logEvent(String name, Bundle params) {
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
    }

    public static class Event {
        public static final String LOGIN = "login";
        public static final String PURCHASE = "purchase";
    }

    public static class Param {
        public static final String ITEM_BRAND = "item_brand";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_NAME = "item_name";
        public static final String MEDIUM = "medium";
        public static final String METHOD = "method";
    }
}
