// Stand-in for the Facebook SDK's access token (Facebook's login service can't be had here).
package com.facebook;

import org.json.JSONObject;

/** Made by the login stand-in; it carries the Graph user (id, name, first_name, last_name, email) that /me answers with. */
public final class AccessToken {
    private static AccessToken current;

    final String token;
    final JSONObject graphUser;

    /** The login stand-in's own constructor (not the SDK's); the app does not call it. */
    public AccessToken(String token, JSONObject graphUser) {
        this.token = token;
        this.graphUser = graphUser;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }
}
