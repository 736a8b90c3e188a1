/*
 * Finishes AllTransactionsActivity whenever the view it is attached to is clicked, with no other
 * effect.
 */
package app.ui.transactions

import android.view.View
import com.lanmedex.android.Activities.AllTransactions.AllTransactionsActivity

class AllTransactionsCloseListener(private val activity: AllTransactionsActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
