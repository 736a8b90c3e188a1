/*
 * Tests the Settings screen and the ChangeActivity it opens. change clicks a Settings row, checks
 * that the started intent targets ChangeActivity and builds that activity from it, so the clicked
 * row decides which form appears. Username changes, account details, logout and the privacy page
 * are each checked. The checks use toasts, PrefStore values, a direct getAllUsers search, the Room
 * offline cache or the WebView's last loaded URL.
 */
package com.lanmedex.android.Activities.Setting

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.room.Room
import app.offline.OfflineResponse
import app.util.PrefStore
import com.lanmedex.android.Activities.MiscActivity.WebActivity
import com.lanmedex.android.AppController
import com.lanmedex.android.Modules.Database.AppDatabase
import com.lanmedex.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testing.TestBackend
import java.util.concurrent.TimeUnit
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Both helpers fail the test at once if the id is missing.
     */
    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()
    private fun Activity.field(id: Int) = findViewById<EditText>(id)!!

    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    /** Clicks a Settings row and opens the ChangeActivity it starts. */
    private fun change(row: Int): ChangeActivity {
        val settings = settings()
        settings.click(row)
        // Robolectric records started activities instead of launching them; the recorded intent is
        // built into a real ChangeActivity below.
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(ChangeActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(ChangeActivity::class.java, intent).setup().get()
    }

    private fun saveUsername(name: String): ChangeActivity {
        val change = change(R.id.llUserName)
        change.field(R.id.etUserName).setText(name)
        change.click(R.id.cvSave)
        // Waits for any toast, whether success or refusal; callers then read its text.
        TestBackend.waitUntil { ShadowToast.getLatestToast() != null }
        return change
    }

    @Test
    fun newUsernameIsSavedAndATakenOneRefused() {
        TestBackend.signIn(app, "first.settings@example.com")
        // The field lowercases what is typed.
        val change = saveUsername("Settings_Owner")
        assertEquals("Username Changed Successfully", ShadowToast.getTextOfLatestToast())
        assertTrue(change.isFinishing)
        // The stored username is the lowercased form of what was typed.
        assertEquals("settings_owner", PrefStore.getString(app, "username"))
        val users = TestBackend.api.getAllUsers(com.google.gson.JsonObject().apply { addProperty("searchTerm", "settings_owner") },
            TestBackend.bearer(app), TestBackend.encryptedApiToken())!!.execute().body()!!
        // Searching for the new name finds exactly one account, the signed-in one; single() fails
        // on zero matches or on several.
        assertEquals(PrefStore.getString(app, "userId"), users.account!!.single().id)

        ShadowToast.reset()
        TestBackend.signIn(app, "second.settings@example.com")
        val own = PrefStore.getString(app, "username")
        // The same name, already taken by the first account.
        val refused = saveUsername("settings_owner")
        assertEquals("Username Not Available", ShadowToast.getTextOfLatestToast())
        // A refused name keeps the screen open and leaves the stored username unchanged.
        assertFalse(refused.isFinishing)
        assertEquals(own, PrefStore.getString(app, "username"))
    }

    @Test
    fun accountDetailsSavedComeBackFilledIn() {
        TestBackend.signIn(app, "account.settings@example.com")
        val fields = listOf(R.id.etAddress to "12 Hill Road", R.id.etLandmark to "Near the park", R.id.etCity to "Pune",
            R.id.etState to "Maharashtra", R.id.etPincode to "411001", R.id.etPhone to "9876543210")
        var change = change(R.id.llAccount)
        // Runs the main looper's pending work for 600 ms before typing, so delayed work on the
        // form has run before the fields are set.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        fields.forEach { (id, text) -> change.field(id).setText(text) }
        change.click(R.id.cvSave)
        TestBackend.waitUntil { change.isFinishing }
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast())

        // Settings fetches the profile again; the account form shows what was saved.
        change = change(R.id.llAccount)
        // Waiting on the city of AppController.profile shows that the saved details came back from
        // the server.
        TestBackend.waitUntil { AppController.profile.city == "Pune" }
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        fields.forEach { (id, text) -> assertEquals(text, change.field(id).text.toString()) }
        assertEquals("Test", change.field(R.id.etFirstName).text.toString())
    }

    @Test
    fun logoutClearsThePrefsAndTheCache() {
        TestBackend.signIn(app, "logout.settings@example.com")
        // Builds the database named "myDB" and installs it as AppDatabase.instance, so logout and
        // this test use the same store.
        val db = Room.databaseBuilder(app, AppDatabase::class.java, "myDB").build().also { AppDatabase.instance = it }
        // Room rejects queries on the main thread by default. Saving and loading therefore run on
        // one background thread, and get() waits for each.
        val background = Executors.newSingleThreadExecutor()
        // A cached "profile" response that logout must remove.
        background.submit { db.offlineStore().save(OfflineResponse(null, "profile", "{}")) }.get()
        val settings = settings()
        settings.click(R.id.llLogout)
        TestBackend.waitUntil { settings.isFinishing }
        // Logout leaves both token and userId as empty strings.
        assertEquals("", PrefStore.getString(app, "token"))
        assertEquals("", PrefStore.getString(app, "userId"))
        // The cached row is gone after logout.
        assertEquals(null, background.submit<OfflineResponse?> { db.offlineStore().load("profile") }.get())
    }

    @Test
    fun privacyOpensTheWebPage() {
        TestBackend.signIn(app, "privacy.settings@example.com")
        val settings = settings()
        settings.click(R.id.llPrivacy)
        // The privacy row starts WebActivity. Once that activity is built from the intent, its
        // WebView's last loaded URL is the privacy page.
        val intent: Intent = shadowOf(settings).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("https://app.example/privacy.html", shadowOf(web.binding.webView).lastLoadedUrl)
    }
}
