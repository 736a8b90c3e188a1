/*
 * Shows the login screen and turns a Facebook or Google sign-in into an account session on the
 * app's own server. onCreate first screens the device with a RootBeer root check, Build-field
 * emulator heuristics and a package-name test, then wires two cards. The primary card starts
 * Facebook login through LoginManager and the shared callbackManager; the secondary card launches
 * Google's sign-in intent, whose result returns in onActivityResult and is passed to
 * loginWithServer. loginWithServer posts the profile together with the companion's fcmToken,
 * stores the returned account fields and encrypted token through PrefStore, and opens MainActivity
 * for active accounts. The companion flag deviceBlocked, set in onCreate, gates both click
 * handlers.
 */
package com.lanmedex.android.Activities.Login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import app.api.ApiService
import app.databinding.LoginBindingBase
import api.user.AccountResponse as UserResponse
import app.ui.login.FacebookProfileCallback
import app.ui.login.FcmTokenListener
import app.util.CryptoUtil
import app.util.PrefStore

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.JsonObject
import com.lanmedex.android.AppController
import com.lanmedex.android.Base.MainActivity
import com.lanmedex.android.R

import java.util.ArrayList
import java.util.TimeZone

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate and handed out through getBinding, so reading it before onCreate throws
     * the lateinit exception.
     */
    private lateinit var binding: LoginBindingBase
    /**
     * Built in onCreate from the options below; onStart signs it out, relying on the lifecycle
     * running onCreate first.
     */
    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var googleSignInOptions : GoogleSignInOptions
    /**
     * Receives every onActivityResult so the Facebook SDK can route login results to the callback
     * registered on the primary card.
     */
    private lateinit var callbackManager: CallbackManager
    /**
     * Identifies the Google sign-in result in onActivityResult, so any other activity started for
     * a result here needs a different code.
     */
    private val googleSignInRequestCode = 1
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    companion object{
        /**
         * Added as fcmToken to every loginWithServer body; it stays empty until assigned, and
         * onCreate hands this activity to FcmTokenListener when it requests the instance ID.
         */
        var fcmToken = ""
        /**
         * Rendered into tvPrivacy through Html.fromHtml, and the LinkMovementMethod set in
         * onCreate makes its anchors tappable.
         */
        private var privacyPolicyHtml = "<p style=\"text-align: center;\"><a href=\"https://app.example/privacy.html\" target=\"_blank\" >Privacy Policy</a> and <a href=\"https://app.example/terms.html\">Terms &amp; Conditions</a></p>"

        /**
         * Lives in the companion, so it lasts for the process rather than the activity: once
         * onCreate sets it, later LoginActivity instances also see true and both cards refuse to
         * log in.
         */
        var deviceBlocked: Boolean = false

        /**
         * Read once when the companion initializes, so a later change to the default zone is not
         * reflected in timeZoneId.
         */
        private val timeZone: TimeZone = TimeZone.getDefault()
        @SuppressLint("NewApi")
        var timeZoneId: String? = timeZone.id
        /**
         * One shared fade from alpha 0.9 to 0.3; each click sets its duration to 50 ms just before
         * starting it on the tapped card.
         */
        private val clickAnimation = AlphaAnimation(0.9f, 0.3f)
    }

    /**
     * Gives callers outside the activity access to the view binding; valid only after onCreate has
     * assigned it.
     */
    fun getBinding(): LoginBindingBase {
        return binding
    }


    /**
     * Posts the sign-in profile to registerUser and, on an accepted reply, persists the session.
     * The loader is shown first and hidden on each failure exit: a non-200 reply, status false, a
     * rejected username, a network failure, or an exception while building the call. enqueue is
     * asynchronous, so this method returns before any result arrives.
     */
    fun loginWithServer(userName : String, firstName:String, lastName: String,  email: String, profilePic: String, loginType: String) {
        try {
            binding.rlLoader.visibility = View.VISIBLE
            val retrofit = ApiService.RetrofitModule.retrofit
            val body = JsonObject()
            body.addProperty("name", userName)
            body.addProperty("firstName", firstName)
            body.addProperty("lastName", lastName)
            body.addProperty("email", email)
            body.addProperty("profilePic", profilePic)
            body.addProperty("loginType", loginType)
            body.addProperty("fcmToken", fcmToken)
            // loginCheck is the encrypted API secret with newlines stripped; the same value is
            // passed again as the third registerUser argument.
            body.addProperty("loginCheck", CryptoUtil.encrypt(AppController.apiSecret()).toString().replace("\n", ""))
            body.add("deviceInfo", AppController.deviceParams)
            // The authorization argument decrypts the token saved under "token" in the Quiz_Store
            // preferences and prefixes it with bearer.
            retrofit.create(ApiService::class.java).registerUser(
                    body,
                    "bearer " + CryptoUtil.decrypt(this.applicationContext.getSharedPreferences("Quiz_Store", Context.MODE_PRIVATE).getString("token", "")),
                    CryptoUtil.encrypt(AppController.apiSecret()).toString().replace("\n", ""))?.enqueue(object : Callback<UserResponse> {
                override fun onResponse(call: Call<UserResponse>?, response: Response<UserResponse>?) {
                    // Only HTTP 200 proceeds; a null response or any other code goes to the
                    // generic error toast.
                    if (response != null && response.code() == 200) {
                        val userResponse: UserResponse = response.body() as UserResponse
                        if (userResponse.status) {
                            // Accepts the first account only when its username exists, is not the
                            // literal text "null" and is longer than 2 characters: "abc" passes,
                            // "ab" fails. A null account list fails the first test and shows the
                            // error toast.
                            if (userResponse.account?.get(0)?.username != null && !userResponse.account?.get(0)?.username.equals("null") && userResponse.account?.get(0)?.username?.length!! > 2) {
                                // Each value is prefixed with "" so a null field is stored as the
                                // text "null" rather than skipped; the key fistName is used as
                                // written, so readers must use that same key.
                                PrefStore.putString(applicationContext, "username", "" + userResponse.account?.get(0)?.username)
                                PrefStore.putString(applicationContext, "fistName", "" + userResponse.account?.get(0)?.firstName)
                                PrefStore.putString(applicationContext, "lastName", "" + userResponse.account?.get(0)?.lastName)
                                PrefStore.putString(applicationContext, "profilePic", "" + userResponse.account?.get(0)?.profile?.profilePic)
                                PrefStore.putString(applicationContext, "userId", "" + userResponse.account?.get(0)?.id)
                                PrefStore.putString(applicationContext, "uuid", "" + userResponse.account?.get(0)?.uuid)
                                PrefStore.putString(applicationContext, "email", "" + userResponse.account?.get(0)?.email)
                                PrefStore.putString(applicationContext, "timezone", "" + userResponse.account?.get(0)?.profile?.deviceInfo?.timezone)
                                PrefStore.putString(applicationContext, "inviteCode", "" + userResponse.account?.get(0)?.inviteCode)
                                // The server token is stored only after CryptoUtil.encrypt, the
                                // counterpart of the decrypt used for the bearer header above.
                                PrefStore.putString(applicationContext, "token", "" + CryptoUtil.encrypt("" + userResponse.token))
                                val bundle = Bundle()
                                bundle.putString(FirebaseAnalytics.Param.METHOD, "login")
                                bundle.putString(FirebaseAnalytics.Param.MEDIUM, loginType)
                                // Logs the Firebase LOGIN event with method login and the sign-in
                                // provider, Google for example, as medium.
                                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
                                FirebaseCrashlytics.getInstance().setUserId("" + userResponse.account?.get(0)?.uuid)
                                FirebaseCrashlytics.getInstance().setCustomKey("username", "" + userResponse.account?.get(0)?.username)
                                // Hidden before the status test, so both the active and the
                                // suspended branch leave the loader off.
                                binding.rlLoader.visibility = View.GONE
                                // Only the status "active" opens MainActivity, and finish removes
                                // the login screen from the back stack. Any other status keeps the
                                // user here with the suspension toast, even though the account
                                // fields above are already stored.
                                if (userResponse.account?.get(0)?.status!! == "active") {
                                    val intent = Intent(this@LoginActivity, MainActivity::class.java)
                                    startActivity(intent)
                                    finish()
                                } else {
                                    Toast.makeText(applicationContext, "This account has been suspended/deactivated. Contact support@app.example for more info.", Toast.LENGTH_LONG).show()

                                }
                            } else {
                                Toast.makeText(applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
                                binding.rlLoader.visibility = View.GONE
                            }
                        } else {
                            Toast.makeText(applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
                            binding.rlLoader.visibility = View.GONE
                        }
                    }
                    else {

                        binding.rlLoader.visibility = View.GONE
                        Toast.makeText(applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
                    }
                }

                // Reached on network errors or when the response cannot be converted to
                // UserResponse.
                override fun onFailure(call: Call<UserResponse>?, t: Throwable) {
                    binding.rlLoader.visibility = View.GONE
                    Toast.makeText(applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
                }

            })
        }catch (e: Exception){
            binding.rlLoader.visibility = View.GONE
            Toast.makeText(applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
        }
    }





    /**
     * Tests Build fields in order and returns true at the first match. BRAND and DEVICE must both
     * start with "generic", while every other test matches on a single field. The PRODUCT test
     * matches "sdk" anywhere, so a product named "mysdkphone" also counts. A package name not
     * containing com.lanmedex.android also makes this return true.
     */
    fun isEmulator(): Boolean{
        if (Build.BRAND.startsWith("generic")){
            if (Build.DEVICE.startsWith("generic")){
                return true
            }
        }
        if (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")) {
            return true
        }
        if (Build.MANUFACTURER.contains("vmos") || Build.MANUFACTURER.contains("VMOS")) {
            return true
        }
        if (!this@LoginActivity.applicationContext.packageName.contains("com.lanmedex.android")) {
            return true
        }
        if (Build.MANUFACTURER.contains("Genymotion")
                || Build.MANUFACTURER.contains("genymotion")) {
            return true
        }
        if (Build.PRODUCT.contains("sdk_google") || Build.PRODUCT.contains("google_sdk")
                || Build.PRODUCT.contains("sdk") || Build.PRODUCT.contains("sdk_x86")
                || Build.PRODUCT.contains("vbox86p") || Build.PRODUCT.contains("emulator")
                || Build.PRODUCT.contains("simulator")){
            return true
        }

        return false
    }

    /**
     * True only when the package manager names com.android.vending or com.google.android.feedback
     * as the installer; a null installer, as for a sideloaded APK, or any exception gives false.
     */
    private fun isInstalledFromPlayStore(): Boolean {
        return try {
            val validInstallers: MutableList<String> = ArrayList(listOf("com.android.vending", "com.google.android.feedback"))
            val installer = this@LoginActivity.applicationContext.packageManager.getInstallerPackageName(this@LoginActivity.applicationContext.packageName)
             installer != null && validInstallers.contains(installer)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    /**
     * Hands every result to the Facebook callbackManager first, then treats request code 1 as the
     * Google sign-in started by the secondary card.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }catch (e: Exception){
            e.printStackTrace()
        }
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == googleSignInRequestCode){
                val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
                try {
                    // getResult throws ApiException when sign-in fails or is cancelled; the catch
                    // then hides the loader the secondary card showed.
                    val account = task.getResult(ApiException::class.java)
                    val  accountName: String = "" + account?.displayName
                    var firstName = ""
                    var lastName = ""
                    // Splits on single spaces: "Ada Lovelace King" gives firstName "Ada" and
                    // lastName "Lovelace", and "Ada" gives firstName "Ada" with lastName left
                    // empty.
                    val fullName = accountName.split(" ")
                    if (fullName.size > 1)
                        lastName = fullName[1]
                    if (fullName.isNotEmpty())
                        firstName = fullName[0]
                    // String concatenation turns a null display name, email or photo URL into the
                    // text "null". Signing the Google client out right after clears its cached
                    // account for the next attempt.
                    loginWithServer("" + account?.displayName, firstName,lastName, "" + account?.email, "" + account?.photoUrl, "Google")
                    googleSignInClient.signOut()
                }catch (e: Exception){
                    Toast.makeText(this, "Google sign in failed :(", Toast.LENGTH_LONG).show()
                    binding.rlLoader.visibility = View.GONE
                }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // Binds the layout again through DataBindingUtil, and every view access below goes through
        // this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        try {
            // A rooted device or emulator sets the process-wide deviceBlocked flag and finishes;
            // finish does not leave onCreate, so the setup below still runs.
            val rootBeer = com.scottyab.rootbeer.RootBeer(this@LoginActivity.applicationContext)
            if (rootBeer.isRooted || isEmulator()) {
                Toast.makeText(this, "You can't run this app on rooted/emulator device.", Toast.LENGTH_LONG).show()
                deviceBlocked = true
                super@LoginActivity.finish()
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
        firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
        var bundle = Bundle()
        firebaseAnalytics.logEvent("screenView_login", bundle)
        // Fetches the Firebase instance ID and delivers the result on the main thread to
        // FcmTokenListener, which receives this activity.
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(TaskExecutors.MAIN_THREAD, FcmTokenListener(this@LoginActivity))
        // requestEmail lets the Google account carry the email that onActivityResult sends to the
        // server, and requestIdToken uses the web client id string resource.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
        googleSignInOptions = gso
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        // Initializes the Facebook SDK before LoginManager and CallbackManager are used below.
        FacebookSdk.sdkInitialize(this@LoginActivity.applicationContext);
        binding.tvPrivacy.text = Html.fromHtml(privacyPolicyHtml)
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        // Exits when the package name is not exactly com.lanmedex.android; onResume repeats this
        // test each time the screen returns.
        if (this@LoginActivity.applicationContext.packageName != "com.lanmedex.android"){
            Toast.makeText(applicationContext, "You can't run this app", Toast.LENGTH_LONG).show()
            finish()
        }
        binding.tvVersion.text = "v1.1.857"
        callbackManager = CallbackManager.Factory.create()
        // Gates run in order: deviceBlocked, emulator, then Play Store installer. Each failure
        // shows a toast and finishes the activity, and only when all pass does the Facebook login
        // start.
        binding.cardPrimary.setOnClickListener{
            if (!deviceBlocked) {
                if (!isEmulator()) {
                    if (isInstalledFromPlayStore()) {
                        clickAnimation.duration = 50
                        it.startAnimation(clickAnimation)
                        binding.rlLoader.visibility = View.VISIBLE
                        try {
                            // Registers a callback on each tap before logInWithReadPermissions;
                            // the login result comes back through onActivityResult into
                            // callbackManager and then here.
                            LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                                override fun onCancel() {
                                    binding.rlLoader.visibility = View.GONE
                                    Toast.makeText(applicationContext, "Facebook Login Canceled", Toast.LENGTH_LONG).show()
                                }

                                // Hides the loader so the user can tap again after an SDK error.
                                override fun onError(error: FacebookException?) {
                                    Toast.makeText(applicationContext, "Oops something went wrong", Toast.LENGTH_LONG).show()
                                    binding.rlLoader.visibility = View.GONE
                                }

                                // Goes on only when both a current access token and a current
                                // Profile exist; otherwise nothing more happens and the loader
                                // shown on tap stays visible.
                                override fun onSuccess(loginResult: LoginResult?) {
                                    Toast.makeText(applicationContext, "Facebook Success", Toast.LENGTH_LONG).show()
                                    if (AccessToken.getCurrentAccessToken() != null) {
                                        val profile = Profile.getCurrentProfile()
                                        if (profile != null) {
                                            // Asks the Graph me endpoint for only the listed
                                            // fields, asynchronously; FacebookProfileCallback
                                            // receives this activity and the profile, and a null
                                            // loginResult throws here.
                                            val graphRequest: GraphRequest = GraphRequest.newMeRequest(loginResult!!.accessToken, FacebookProfileCallback(this@LoginActivity, profile))
                                            val bundle = Bundle()
                                            bundle.putString("fields", "id, name, first_name, last_name, email, picture")
                                            graphRequest.parameters = bundle
                                            graphRequest.executeAsync()
                                        }
                                    }
                                }

                            }
                            )
                            LoginManager.getInstance().logInWithReadPermissions(this@LoginActivity, listOf("email", "public_profile"))
                        }catch (e: Exception){e.printStackTrace()}
                    }else{
                        Toast.makeText(this@LoginActivity, "Please download the app from Google Play Store", Toast.LENGTH_LONG).show()
                        finish()
                    }}else{
                    Toast.makeText(this@LoginActivity, "You can't run this app on Emulator device.", Toast.LENGTH_LONG).show()
                    finish()
                }
            }
            else{
                Toast.makeText(this@LoginActivity, "You can't run this app on rooted device.", Toast.LENGTH_LONG).show()
                finish()
            }
        }

        // Applies the same three gates as the primary card, then launches Google's sign-in intent
        // with request code 1; the loader stays on until onActivityResult handles the result.
        binding.cardSecondary.setOnClickListener {
            if (!deviceBlocked) {
                if (!isEmulator()) {
                    if (isInstalledFromPlayStore()) {
                        clickAnimation.duration = 50
                        it.startAnimation(clickAnimation)
                        binding.rlLoader.visibility = View.VISIBLE
                        val signInIntent = googleSignInClient.signInIntent
                        startActivityForResult(signInIntent, googleSignInRequestCode)
                    }else{
                        Toast.makeText(this@LoginActivity, "Please download the app from Google Play Store", Toast.LENGTH_LONG).show()
                        finish()

                    }}
            else{
                Toast.makeText(this@LoginActivity, "You can't run this app on Emulator device.", Toast.LENGTH_LONG).show()
                finish()
            }
        }else{
            Toast.makeText(this@LoginActivity, "You can't run this app on rooted device.", Toast.LENGTH_LONG).show()
            finish()
        }
        }

   }

    /**
     * Repeats the package-name test each time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        if (applicationContext.packageName != "com.lanmedex.android"){
            Toast.makeText(applicationContext, "You can't run this app", Toast.LENGTH_LONG).show()
            finish()
        }
    }

    /**
     * Signs the Google client out each time the screen starts, so a sign-in always begins without
     * a cached account.
     */
    override fun onStart() {
        super.onStart()
        GoogleSignIn.getLastSignedInAccount(this)
        googleSignInClient.signOut()
    }

}
