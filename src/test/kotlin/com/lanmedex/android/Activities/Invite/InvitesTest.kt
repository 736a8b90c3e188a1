/*
 * Drives the invite flow against the test server. submit opens AddInviteActivity, types a code and
 * taps save; inviteList opens InviteActivity and waits for its refresh to stop. TestBackend.signIn
 * replaces the stored account, and codes and usernames are read from PrefStore right after it. The
 * order of sign-ins therefore decides whose code is entered and whose list is shown. Results are
 * checked through toasts, the referrer preference and the visibility of views.
 */
package com.lanmedex.android.Activities.Invite

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.util.PrefStore
import com.lanmedex.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class InvitesTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Fails the test at once with a null-pointer error if the layout lacks the id.
     */
    private fun Activity.view(id: Int) = findViewById<View>(id)!!

    /** Opens Add invite as HomeFragment does, enters [code] and submits it. */
    private fun submit(code: String): AddInviteActivity {
        val screen = Robolectric.buildActivity(AddInviteActivity::class.java, Intent(app, AddInviteActivity::class.java)).setup().get()
        (screen.view(R.id.etInvite) as EditText).setText(code)
        screen.view(R.id.cvSave).performClick()
        return screen
    }

    private fun inviteList(): InviteActivity {
        val screen = Robolectric.buildActivity(InviteActivity::class.java, Intent(app, InviteActivity::class.java)).setup().get()
        // Waiting until swipeRefresh is no longer refreshing lets the list fetch finish before the
        // caller reads the adapter or the empty text.
        TestBackend.waitUntil { !screen.binding.swipeRefresh.isRefreshing }
        return screen
    }

    @Test
    fun friendsCodeCompletesTheInviteAndTheListShowsThem() {
        TestBackend.signIn(app, "inviter.invites@example.com")
        // The inviter's code is read before the next sign-in overwrites the stored account.
        val code = PrefStore.getString(app, "inviteCode")!!
        TestBackend.signIn(app, "invited.invites@example.com", firstName = "Ravi", lastName = "Kumar")
        // Read while signed in as the invited account, to compare later with the username row in
        // the inviter's list.
        val invitedName = PrefStore.getString(app, "username")
        val screen = submit(code)
        TestBackend.waitUntil { ShadowToast.getLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Invite Completed"))
        // A completed invite stores "complete" under referrer; the wrong-code test expects an
        // empty string there instead.
        assertEquals("complete", PrefStore.getString(app, "referrer"))
        assertEquals(View.GONE, screen.view(R.id.rlLoader).visibility)

        // Signing back in as the inviter makes InviteActivity fetch that account's list.
        TestBackend.signIn(app, "inviter.invites@example.com")
        val list = inviteList()
        assertEquals(View.GONE, list.view(R.id.tvEmpty).visibility)
        val adapter = list.binding.recyclerView.adapter!!
        assertEquals(1, adapter.itemCount)
        // Row 0 is created and bound by hand, with a FrameLayout parent and view type 0, so no
        // layout pass is needed to read its text.
        val holder = adapter.createViewHolder(FrameLayout(list), 0)
        adapter.bindViewHolder(holder, 0)
        assertEquals("Ravi Kumar", holder.itemView.findViewById<TextView>(R.id.tvName)!!.text.toString())
        assertEquals("@$invitedName", holder.itemView.findViewById<TextView>(R.id.tvUsername)!!.text.toString())
    }

    @Test
    fun wrongCodeIsRefusedWithTheServersReasonAndAShortOneMakesNoCall() {
        TestBackend.signIn(app, "lonely.invites@example.com")
        // Eight characters pass the length check and reach the server, whose reason appears word
        // for word in the toast.
        submit("ZZZZ9999")
        TestBackend.waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("That invite code is not valid", ShadowToast.getTextOfLatestToast())
        assertEquals("", PrefStore.getString(app, "referrer"))

        ShadowToast.reset()
        // Five characters: the toast is read with no wait and the loader stays hidden, so the
        // length check rejects the code before any request.
        val short = submit("ABCDE")
        assertEquals("Invite code is too short.", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, short.view(R.id.rlLoader).visibility)

        // Nobody used this account's code: the list shows the empty text.
        assertEquals(View.VISIBLE, inviteList().view(R.id.tvEmpty).visibility)
    }

    @Test
    fun shareOffersMyLinkWithMyCode() {
        TestBackend.signIn(app, "sharer.invites@example.com")
        val code = PrefStore.getString(app, "inviteCode")!!
        // Opened without an Intent, the screen shows the signed-in account's own code.
        val screen = Robolectric.buildActivity(AddInviteActivity::class.java).setup().get()
        assertEquals(code, (screen.view(R.id.tvInviteCode) as TextView).text.toString())
        screen.view(R.id.cvInvite).performClick()
        // The click starts a chooser that wraps an ACTION_SEND intent; the shadow records started
        // activities instead of launching them.
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text ends with a referrer parameter that carries this account's code.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("&referrer=$code"))
    }
}
