// Stand-in for the Facebook SDK's user profile (Facebook's login service can't be had here).
package com.facebook;

import android.net.Uri;

public final class Profile {
    private static Profile current;

    private final String name;
    private final Uri pictureUri;

    public Profile(String id, String firstName, String middleName, String lastName, String name, Uri linkUri, Uri pictureUri) {
        this.name = name;
        this.pictureUri = pictureUri;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        current = profile;
    }

    public String getName() {
        return name;
    }

    /** The picture the login result named (its "picture" extra), whatever size is asked; null without one. */
    public Uri getProfilePictureUri(int width, int height) {
        return pictureUri;
    }
}
