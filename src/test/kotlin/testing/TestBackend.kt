package testing

import android.content.Context
import android.os.AsyncTask
import android.os.Looper
import api.user.AccountResponse
import app.api.ApiService
import app.util.CryptoUtil
import app.util.PrefStore
import com.google.gson.JsonObject
import com.lanmedex.android.AppController
import com.lanmedex.android.Modules.Database.AppDatabase
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/** The stand-in server, started once per test run; the app's base URL setting points at it. */
object TestBackend {
    private const val API_TOKEN = "YBbgb47JsFLp58Eq5m6kEuaR#ALFvbU9+XPORi9A+9jhuQyZ7cbu1Oud9AZ"

    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("lanmedex.apiBaseUrl", it.baseUrl()) }
    }

    val api: ApiService get() = server.let { ApiService.RetrofitModule.retrofit.create(ApiService::class.java) }

    /**
     * Registers [email] with the server and stores the prefs a sign-in leaves. Like a new device, it
     * starts with no cache: the database that an earlier test's screens opened is closed, once their
     * queued writes are done, so that no cached answer of theirs shows up here.
     */
    fun signIn(context: Context, email: String, firstName: String = "Test", lastName: String = "User") {
        FutureTask {}.also { AsyncTask.SERIAL_EXECUTOR.execute(it) }.get(10, TimeUnit.SECONDS)
        AppDatabase.instance?.close()
        AppDatabase.instance = null
        val body = JsonObject().apply {
            addProperty("name", "$firstName $lastName")
            addProperty("firstName", firstName)
            addProperty("lastName", lastName)
            addProperty("email", email)
            addProperty("profilePic", "")
            addProperty("loginType", "Google")
            addProperty("loginCheck", encryptedApiToken())
            add("deviceInfo", AppController.deviceParams)
        }
        val response: AccountResponse = api.registerUser(body, "bearer null", encryptedApiToken())!!.execute().body()!!
        val account = response.account!![0]
        PrefStore.putString(context, "username", "" + account.username)
        PrefStore.putString(context, "fistName", "" + account.firstName)
        PrefStore.putString(context, "lastName", "" + account.lastName)
        PrefStore.putString(context, "profilePic", "" + account.profile?.profilePic)
        PrefStore.putString(context, "userId", "" + account.id)
        PrefStore.putString(context, "uuid", "" + account.uuid)
        PrefStore.putString(context, "email", "" + account.email)
        PrefStore.putString(context, "timezone", "" + account.profile?.deviceInfo?.timezone)
        PrefStore.putString(context, "inviteCode", "" + account.inviteCode)
        PrefStore.putString(context, "token", "" + CryptoUtil.encrypt("" + response.token))
    }

    /** The Authorization header for the signed-in account, as the screens build it. */
    fun bearer(context: Context) = "bearer " + CryptoUtil.decrypt(PrefStore.getString(context, "token"))

    /** Answers [count] of today's questions as the signed-in account, the first [right] of them rightly. */
    fun answer(context: Context, count: Int, right: Int = count) {
        repeat(count) { i ->
            val quiz = api.getTodayQuestions(JsonObject(), bearer(context), encryptedApiToken())!!.execute().body()!!
            val question = quiz.questions!![0]
            val body = JsonObject().apply {
                addProperty("atId", quiz.attempts!![0].atId)
                addProperty("qId", question.questionId)
                addProperty("answer", if (i < right) question.answer else "abcd".replace(question.answer!!, "").take(1))
            }
            api.addAttempt(body, bearer(context), encryptedApiToken())!!.execute()
        }
    }

    fun encryptedApiToken() = CryptoUtil.encrypt(API_TOKEN).toString().replace("\n", "")

    /** Waits until no request is in flight, then runs the replies Retrofit posted to the main looper. */
    fun deliverReplies() {
        waitUntil { ApiService.RetrofitModule.okHttpClient.dispatcher.runningCallsCount() == 0 }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper (where Retrofit delivers the callbacks) until [done] holds. */
    fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
