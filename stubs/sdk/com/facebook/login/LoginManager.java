// Stand-in for the Facebook SDK's login manager (Facebook's login service can't be had here).
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.internal.CallbackManagerImpl;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.UUID;

/**
 * logInWithReadPermissions starts an intent for a result (action {@code com.facebook.login.STAND_IN_LOGIN},
 * request code 64206) in place of Facebook's login screen. The result the activity gets back, handed to
 * the CallbackManager, decides the outcome:
 * RESULT_OK with extras named like the Graph fields ("id", "name", "first_name", "last_name", "email",
 * and optionally "picture", a URI) signs that user in and calls onSuccess; RESULT_CANCELED calls onCancel;
 * anything else calls onError.
 */
public class LoginManager {
    private static final int REQUEST_CODE = 0xface;
    private static final String ACTION = "com.facebook.login.STAND_IN_LOGIN";
    private static final String[] GRAPH_FIELDS = {"id", "name", "first_name", "last_name", "email"};
    private static LoginManager instance;

    public static synchronized LoginManager getInstance() {
        if (instance == null) instance = new LoginManager();
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(REQUEST_CODE, (resultCode, data) -> {
            deliver(resultCode, data, callback);
            return true;
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(ACTION), REQUEST_CODE);
    }

    private static void deliver(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        if (callback == null) return;
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
            return;
        }
        Bundle extras = data == null ? null : data.getExtras();
        if (resultCode != Activity.RESULT_OK || extras == null) {
            callback.onError(new FacebookException("Login failed"));
            return;
        }
        JSONObject user = new JSONObject();
        try {
            for (String field : GRAPH_FIELDS) {
                if (extras.getString(field) != null) user.put(field, extras.getString(field));
            }
        } catch (JSONException e) {
            callback.onError(new FacebookException(e.getMessage()));
            return;
        }
        String picture = extras.getString("picture");
        AccessToken token = new AccessToken(UUID.randomUUID().toString(), user);
        AccessToken.setCurrentAccessToken(token);
        Profile.setCurrentProfile(new Profile(extras.getString("id"), extras.getString("first_name"), null,
                extras.getString("last_name"), extras.getString("name"), null,
                picture == null ? null : Uri.parse(picture)));
        callback.onSuccess(new LoginResult(token));
    }
}
