/*
 * Supplies ViewPager2 with one OffersListFragment per page, built from the page index, while
 * getItemCount returns the count fixed when the adapter was constructed.
 */
package com.zalrelio.marketplace.offer.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalrelio.marketplace.offer.ui.OffersListFragment

internal class OffersViewPagerAdapter(
    private val pageCount: Int,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        return OffersListFragment.getInstance(position)
    }

    override fun getItemCount() = pageCount
}
