/*
 * Fills the user's stats card from a DashboardResponse. It hides the progress bar, shows the card,
 * and sets the username, total earned, correct and attempted counts, and the avatar. It writes
 * views through SearchFragment's shared binding, so it must run on the main thread after that
 * binding exists.
 */
package app.leaderboard

import android.view.View
import com.bumptech.glide.Glide
import com.lanmedex.android.R
import app.model.dashboard.DashboardResponse

class UiUpdateRunnable(private val fragment: SearchFragment, private val stats: DashboardResponse) : Runnable {
    override fun run() {
        SearchFragment.binding.progressBar.visibility = View.GONE
        SearchFragment.binding.cardView.visibility = View.VISIBLE
        // Only the first profile and first wallet are read; missing lists or entries make these ?.
        // chains yield null.
        SearchFragment.binding.tvUsername.text = "@" + stats.profiles?.getOrNull(0)?.username
        SearchFragment.binding.tvTotalEarned.text = stats.wallets?.getOrNull(0)?.earnTillDate
        // A null or whitespace-only count shows 0 rather than empty text.
        if (stats.correctAnswers.isNullOrBlank()) SearchFragment.binding.tvTotalCorrect.text = "0"
        else SearchFragment.binding.tvTotalCorrect.text = stats.correctAnswers
        if (stats.totalQuestions.isNullOrBlank()) SearchFragment.binding.tvTotalAttempt.text = "0"
        else SearchFragment.binding.tvTotalAttempt.text = stats.totalQuestions
        // Without a first profile or its picture the placeholder stays; a detached fragment loads none.
        Glide.with(fragment.activity?.applicationContext ?: return).load(stats.profiles?.getOrNull(0)?.profile?.profilePic).dontAnimate().placeholder(R.drawable.default_user_white).into(SearchFragment.binding.ivProfilePic)
    }
}
