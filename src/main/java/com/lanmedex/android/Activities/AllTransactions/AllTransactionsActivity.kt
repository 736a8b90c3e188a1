/*
 * Shows the transaction lists as three swipeable tabs: Credited, Debited and All. onCreate binds
 * the layout, links the tab strip to the view pager and wires the back button. It then fills a
 * pager adapter and attaches it, and the tab order follows the order of the addFragment calls.
 */
package com.lanmedex.android.Activities.AllTransactions

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lanmedex.android.R
import app.databinding.TabsBindingBase
import app.transactions.ui.AllTransactionsFragment
import app.transactions.ui.CreditTransactionsFragment
import app.transactions.ui.DebitTransactionFragment
import app.ui.transactions.AllTransactionsCloseListener

class AllTransactionsActivity : AppCompatActivity() {

    lateinit var binding: TabsBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_transactions)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_transactions)

        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.ivBack.setOnClickListener(AllTransactionsCloseListener(this))

        // All pages are added before the adapter is assigned to the pager, so no change
        // notification is needed. The positions are 0 Credited, 1 Debited, 2 All.
        val adapter = TransactionsPagerAdapter(supportFragmentManager)
        adapter.addFragment(CreditTransactionsFragment(), "Credited")
        adapter.addFragment(DebitTransactionFragment(),"Debited")
        adapter.addFragment(AllTransactionsFragment(), "All")
        binding.viewPager.adapter = adapter
    }

    /**
     * A null manager fails at the fm!! check. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
     * visible page is moved to the resumed state.
     */
    class TransactionsPagerAdapter(fm: FragmentManager?): FragmentPagerAdapter(fm!!, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * fragments and titles are parallel lists, and the same index gives a page and its tab
         * label.
         */
        private val fragments: MutableList<Fragment> = ArrayList()
        private val titles: MutableList<String> = ArrayList()

        /**
         * Appending to both lists together keeps their sizes equal, so getPageTitle never reads
         * past the end for a position below getCount.
         */
        fun addFragment(fragment: Fragment, title: String){
            fragments.add(fragment)
            titles.add(title)
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return titles[position]
        }
    }

}
