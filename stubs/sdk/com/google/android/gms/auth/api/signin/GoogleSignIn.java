// Stand-in for Google sign-in (Google's sign-in service can't be had here).
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The sign-in intent (action {@code com.google.android.gms.auth.STAND_IN_SIGN_IN}) stands where Google's
 * account picker would. The result intent handed back to getSignedInAccountFromIntent makes the account:
 * its extras "email", "displayName" and optionally "photoUrl" (a URI). Without a result intent or an
 * "email" extra the task fails with an ApiException, as a cancelled sign-in does.
 */
public final class GoogleSignIn {
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.STAND_IN_SIGN_IN";
    static GoogleSignInAccount lastAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra("email");
        if (email == null) return Tasks.forException(new ApiException("Sign-in cancelled"));
        String photoUrl = data.getStringExtra("photoUrl");
        lastAccount = new GoogleSignInAccount(email, data.getStringExtra("displayName"),
                photoUrl == null ? null : Uri.parse(photoUrl));
        return Tasks.forResult(lastAccount);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }
}
