// Stand-in for the Facebook SDK's Graph API request (Facebook's Graph service can't be had here).
package com.facebook;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/** Only the /me request: executeAsync() calls back at once with the user the access token was made for. */
public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        if (callback == null) return;
        JSONObject me;
        try {
            me = accessToken == null || accessToken.graphUser == null
                    ? new JSONObject() : new JSONObject(accessToken.graphUser.toString());
        } catch (JSONException e) {
            me = new JSONObject();
        }
        callback.onCompleted(me, new GraphResponse());
    }
}
