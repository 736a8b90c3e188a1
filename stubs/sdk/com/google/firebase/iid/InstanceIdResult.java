// Stand-in for Firebase instance id's result (Google's service needs a Firebase project and its servers).
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
