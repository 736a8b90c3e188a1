/*
 * Saves the Firebase instance ID token once the task completes. Failed tasks and null or empty
 * tokens are ignored; otherwise the token is written under "fcmToken" in PrefStore and mirrored in
 * LoginActivity's static fcmToken.
 */
package app.ui.login

import app.util.PrefStore
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult
import com.lanmedex.android.Activities.Login.LoginActivity

class FcmTokenListener(private val activity: LoginActivity) : OnCompleteListener<InstanceIdResult?> {
    override fun onComplete(task: Task<InstanceIdResult?>) {
        if (!task.isSuccessful()) {
            return
        }

        // Get new Instance ID token
        val mToken = task.result?.token
        if (mToken.isNullOrEmpty()) return

        PrefStore.putString(activity, "fcmToken", mToken)
        LoginActivity.fcmToken = mToken

    }
}
