/*
 * Declares the app's backend HTTP API as a Retrofit interface, together with a companion that
 * builds the single shared client. The companion pins TLS certificates for one host and builds an
 * OkHttpClient with that pinner. It hands that client to a Retrofit instance whose base URL comes
 * from AppController.setting and whose JSON conversion uses Gson. Callers get an implementation of
 * the interface from that Retrofit instance, call an endpoint to obtain a Call, then execute or
 * enqueue it. Enqueued callbacks arrive on the main looper.
 */
package app.api

import api.attempts.AttemptsResponse
import app.model.check.CheckResult
import app.model.dashboard.DashboardResponse
import api.spin.SpinResponse
import api.invite.InvitesResponse
import api.leaderboard.LeadersResponse
import app.user.model.WeeklyLuckyResponse as LuckyResponse
import app.model.product.ProductsResponse
import app.model.purchase.PurchasesResponse
import app.model.quiz.QuizResponse
import app.model.spin.SpinsResponse
import app.model.transaction.TransactionsResponse
import api.user.AccountResponse
import app.model.wallet.WalletResponse
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import gson.converter.GsonConverterFactory
import com.lanmedex.android.AppController
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Every method is a POST to a path relative to the base URL, with a Gson JsonObject body and
 * optional Authorization and apiToken headers. registerUser, getTodayHome, getLeaders, addReward
 * and addSpin also send fixed Accept and Content-type headers for JSON. Each returned Call runs
 * once, through execute or enqueue, and has to be cloned to send the same request again.
 */
interface ApiService {
    /**
     * Retrofit API client
     */
    companion object RetrofitModule {
        /**
         * Both pin entries and the default base URL use this host. OkHttp enforces pins only for
         * hosts that have patterns, so a configured base URL on any other host is not pinned.
         */
        const val hostname = "service.example"

        /**
         * A TLS connection to hostname passes when at least one of these SHA-256 key hashes
         * matches a key in the verified chain; otherwise the call fails with
         * SSLPeerUnverifiedException. okHttpClient reads this value once at init, so assigning a
         * new pinner later does not change it.
         */
        var pin: CertificatePinner = CertificatePinner.Builder()
            .add(hostname, "sha256/" + "BPpUuIeKWdHVF7rnx6mQlrCrcrWzC+eHKhfqIH5zNYc=")
            .add(hostname, "sha256/" + "jQJTbIh0grw0/1TkHSumWb+Fs0Ggogr621gT3PvPKG0=")
            .add(hostname, "sha256/" + "C5+lpZ7tcVwmwQIMcRtPbsQtWLABXhQzejna0wHFr8M=")
            .build()
        /**
         * OkHttpClient
         */
        var okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .certificatePinner(pin)
            .build()

        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(AppController.setting("lanmedex.apiBaseUrl", "https://$hostname/api/v9/"))
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .client(okHttpClient)
            // Callbacks run on the main thread, as Retrofit does by default on a device.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
    }

    /**
     * Retrofit leaves out any header whose argument is null, so passing null for authorization or
     * apiToken sends the request without that header. The Gson converter writes the body as JSON
     * and parses the reply into WalletResponse.
     */
    @POST("wallet/")
    @JvmSuppressWildcards
    fun getWallet(@Body body: JsonObject, @Header("Authorization") authorization: String?, @Header("apiToken") apiToken: String?): Call<WalletResponse>?

    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("users/register")
    @JvmSuppressWildcards
    fun registerUser(@Body body: JsonObject, @Header("Authorization") authorization: String?, @Header("apiToken") apiToken: String?): Call<AccountResponse>?

    @POST("users/editProfile")
    @JvmSuppressWildcards
    fun editProfile(@Body body: JsonObject, @Header("Authorization") authorization: String?, @Header("apiToken") apiToken: String?): Call<CheckResult>?

    @POST("users/saveUsername")
    @JvmSuppressWildcards
    fun saveUsername(@Body body: JsonObject, @Header("Authorization") authorization: String?, @Header("apiToken") apiToken: String?): Call<CheckResult>?

    @POST("users/getAll")
    @JvmSuppressWildcards
    fun getAllUsers(@Body body: JsonObject, @Header("Authorization") authorization: String?, @Header("apiToken") apiToken: String?): Call<AccountResponse?>?

    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("home/getToday")
    @JvmSuppressWildcards
    fun getTodayHome(@Body body: JsonObject, @Header("Authorization") authorization: String?, @Header("apiToken") apiToken: String?): Call<SpinResponse?>?

    @POST("questions/getToday")
    @JvmSuppressWildcards
    fun getTodayQuestions(@Body body: JsonObject, @Header("Authorization") authorization: String?, @Header("apiToken") apiToken: String?): Call<QuizResponse?>?

    @POST("attempts/getToday")
    @JvmSuppressWildcards
    fun getTodayAttempts(@Body body: JsonObject, @Header("Authorization") authorization: String?, @Header("apiToken") apiToken: String?): Call<AttemptsResponse?>?

    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("attempts/getLeaders")
    @JvmSuppressWildcards
    fun getLeaders(@Body body: JsonObject, @Header("Authorization") authorization: String?, @Header("apiToken") apiToken: String?): Call<LeadersResponse?>?

    @POST("invite/getAll")
    @JvmSuppressWildcards
    fun getInvites(@Body body: JsonObject, @Header("Authorization") authorization: String?, @Header("apiToken") apiToken: String?): Call<InvitesResponse>?

    @POST("products/getAll")
    @JvmSuppressWildcards
    fun listProducts(@Body body: JsonObject, @Header("Authorization") authorization: String?, @Header("apiToken") apiToken: String?): Call<ProductsResponse>?

    @POST("products/getOne")
    @JvmSuppressWildcards
    fun getProduct(@Body body: JsonObject, @Header("Authorization") authorization: String?, @Header("apiToken") apiToken: String?): Call<ProductsResponse>?

    @POST("products/getAll")
    @JvmSuppressWildcards
    fun fetchProducts(@Body body: JsonObject, @Header("Authorization") authorization: String?, @Header("apiToken") apiToken: String?): Call<ProductsResponse>?

    @POST("transactions/getAll")
    @JvmSuppressWildcards
    fun getTransactions(@Body body: JsonObject, @Header("Authorization") authorization: String?, @Header("apiToken") apiToken: String?): Call<TransactionsResponse>?

    @POST("transactions/getAllCredit")
    @JvmSuppressWildcards
    fun getCreditTransactions(@Body body: JsonObject, @Header("Authorization") authorization: String?, @Header("apiToken") apiToken: String?): Call<TransactionsResponse>?

    @POST("transactions/getAllDebit")
    @JvmSuppressWildcards
    fun getDebitTransactions(@Body body: JsonObject, @Header("Authorization") authorization: String?, @Header("apiToken") apiToken: String?): Call<TransactionsResponse>?

    @POST("purchases/getAll")
    @JvmSuppressWildcards
    fun getPurchases(@Body body: JsonObject, @Header("Authorization") authorization: String?, @Header("apiToken") apiToken: String?): Call<PurchasesResponse>?

    @POST("profile/getOne")
    @JvmSuppressWildcards
    fun getProfile(@Body body: JsonObject, @Header("Authorization") authorization: String?, @Header("apiToken") apiToken: String?): Call<DashboardResponse?>?

    @POST("attempts/add")
    @JvmSuppressWildcards
    fun addAttempt(@Body body: JsonObject, @Header("Authorization") authorization: String?, @Header("apiToken") apiToken: String?): Call<CheckResult?>?

    @POST("purchases/add")
    @JvmSuppressWildcards
    fun addPurchase(@Body body: JsonObject, @Header("Authorization") authorization: String?, @Header("apiToken") apiToken: String?): Call<CheckResult>?

    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("rewards/add")
    @JvmSuppressWildcards
    fun addReward(@Body body: JsonObject, @Header("Authorization") authorization: String?, @Header("apiToken") apiToken: String?): Call<CheckResult?>?

    @POST("rewards/addFiftyReward")
    @JvmSuppressWildcards
    fun addFiftyReward(@Body body: JsonObject, @Header("Authorization") authorization: String?, @Header("apiToken") apiToken: String?): Call<CheckResult?>?

    @POST("invite/add")
    @JvmSuppressWildcards
    fun addInvite(@Body body: JsonObject, @Header("Authorization") authorization: String?, @Header("apiToken") apiToken: String?): Call<CheckResult>?

    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("spins/add")
    @JvmSuppressWildcards
    fun addSpin(@Body body: JsonObject, @Header("Authorization") authorization: String?, @Header("apiToken") apiToken: String?): Call<SpinsResponse?>?

    @POST("spins/getToday")
    @JvmSuppressWildcards
    fun getTodaySpin(@Body body: JsonObject, @Header("Authorization") authorization: String?, @Header("apiToken") apiToken: String?): Call<SpinsResponse?>?

    @POST("spins/update")
    @JvmSuppressWildcards
    fun updateSpin(@Body body: JsonObject, @Header("Authorization") authorization: String?, @Header("apiToken") apiToken: String?): Call<CheckResult?>?

    @POST("lucky/getWeeklyLucky")
    @JvmSuppressWildcards
    fun getWeeklyLucky(@Body body: JsonObject, @Header("Authorization") authorization: String?, @Header("apiToken") apiToken: String?): Call<LuckyResponse?>?
}
