/*
 * An Application subclass that keeps a static handle to itself and serves process-wide values from
 * its companion: settings from a bundled properties file, device and build facts, and a hash of
 * the signing certificate. onCreate records the instance and starts analytics and the ad SDK.
 * appContext, androidId, signatureHash and the package fields all go through instance, so they
 * need the Application to exist first. deviceInfo and deviceParams build the same fifteen string
 * keys, one as an org.json JSONObject and one as a Gson JsonObject.
 */
package com.lanmedex.android

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.util.Base64
import app.model.product.Product
import api.user.UserAccount
import com.facebook.ads.AudienceNetworkAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import org.json.JSONObject
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AppController : Application() {

    /**
     * Setting instance at construction lets companion getters work before onCreate runs. onCreate
     * stores the same object again.
     */
    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
        AudienceNetworkAds.initialize(this)
    }

    /** The AES key for the request tokens: a setting that ships with the app. */
    fun cryptoKey(): String = setting("lanmedex.cryptoKey", "")

    companion object {
        var instance: AppController? = null

        // The file is loaded once, when the companion initializes, and the relative name resolves
        // inside AppController's package. If the file is missing, the stream is null, nothing
        // loads, and every setting falls back to its default.
        private val settings = java.util.Properties().apply {
            AppController::class.java.getResourceAsStream("settings.properties")?.use { load(it) }
        }

        /** A setting from settings.properties; a JVM system property of the same name wins. */
        fun setting(name: String, default: String): String =
            System.getProperty(name) ?: settings.getProperty(name, default)

        /** The API secret each request sends encrypted in its apiToken header: a setting that ships with the app. */
        @JvmStatic
        fun apiSecret(): String = setting("lanmedex.apiSecret", "")

        var mFirebaseAnalytics: FirebaseAnalytics? = null
        var initialized = false
        var adsEnabled = false

        // Reading this before it has been assigned throws UninitializedPropertyAccessException.
        lateinit var profile: UserAccount

        // The type is nullable, but the getter either returns a context or throws a
        // NullPointerException from instance!! when no AppController has been constructed.
        val appContext: Context? get() {
            synchronized(this) {
                return instance!!.applicationContext
            }
        }
        val osName: String? = System.getProperty("os.name")
        val osVersion: String? = System.getProperty("os.version")

        @Suppress("unused")
        val osRelease: String? = Build.VERSION.RELEASE

        val device: String = Build.DEVICE
        val model: String = Build.MODEL
        val product: String = Build.PRODUCT
        val brand: String = Build.BRAND
        val display: String = Build.DISPLAY
        val hardware: String = Build.HARDWARE
        val buildId: String = Build.ID

        @Suppress("unused")
        val manufacturer: String = Build.MANUFACTURER

        @Suppress("unused")
        var user: String? = Build.USER

        @Suppress("unused")
        val host: String? = Build.HOST


        // The zone id and offset are captured once, when the companion initializes, so they do not
        // follow later changes to the device time zone.
        val calendar: Calendar = Calendar.getInstance()
        val timeZoneId : String = calendar.timeZone.id

        val timeZoneOffset : String = SimpleDateFormat("ZZZZ", Locale.getDefault()).format(System.currentTimeMillis())

        private val androidId: String? get() {
            return Settings.Secure.getString(appContext?.contentResolver, Settings.Secure.ANDROID_ID)
        }

        // Base64 SHA hash of the app's signing certificate; with several signatures the last one wins
        val signatureHash: String
            get() {
                var hash = ""
                try {
                    @Suppress("DEPRECATION")
                    val info: PackageInfo? = appContext?.packageManager?.getPackageInfo(
                        appContext?.packageName!!,
                        PackageManager.GET_SIGNATURES
                    )
                    if (info != null) {
                        for (signature in info.signatures.orEmpty()) {
                            val md: MessageDigest = MessageDigest.getInstance("SHA")
                            // A fresh "SHA" (SHA-1) digest per certificate keeps the hashes
                            // separate. Its 20 bytes encode to 28 Base64 characters, and
                            // Base64.DEFAULT adds a trailing newline. The result stays empty if
                            // the package lookup or digest fails.
                            md.update(signature.toByteArray(), 0, signature.toByteArray().size)
                            hash = Base64.encodeToString(md.digest(), Base64.DEFAULT)
                        }
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // ignore
                } catch (e: NoSuchAlgorithmException) {
                    // ignore
                }
                return hash
            }

        // Each access builds a new object. String templates turn a null value, such as osName,
        // into the text "null". versionCode and versionName are fixed literals here, not read from
        // the package manager.
        val deviceInfo: JSONObject
            get() = JSONObject().apply {
                try {
                    put("timezone", "$timeZoneId")
                    put("timezoneOffset", "$timeZoneOffset")
                    put("manufacturer", "$manufacturer")
                    put("brand", "$brand")
                    put("model", "$model")
                    put("hardware", "$hardware")
                    put("osVersion", "$osVersion")
                    put("device", "$device")
                    put("osName", "$osName")
                    put("display", "$display")
                    put("id", "$buildId")
                    put("package", "${appContext?.packageName}")
                    put("versionCode", "57")
                    put("versionName", "1.1.857")
                    put("androidId", "$androidId")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        // This holds the same fifteen keys and values as deviceInfo, built as a Gson JsonObject,
        // the body type ApiService methods take.
        val deviceParams: JsonObject
            get() = JsonObject().apply {
                try {
                    addProperty("timezone", "$timeZoneId")
                    addProperty("timezoneOffset", "$timeZoneOffset")
                    addProperty("manufacturer", "$manufacturer")
                    addProperty("brand", "$brand")
                    addProperty("model", "$model")
                    addProperty("hardware", "$hardware")
                    addProperty("osVersion", "$osVersion")
                    addProperty("device", "$device")
                    addProperty("osName", "$osName")
                    addProperty("display", "$display")
                    addProperty("id", "$buildId")
                    addProperty("package", "${appContext?.packageName}")
                    addProperty("versionCode", "57")
                    addProperty("versionName", "1.1.857")
                    addProperty("androidId", "${androidId}")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        var selectedProduct: Product? = null
    }
}
