/*
 * Supplies a ViewPager2 with two delivery info pages, each a
 * MarketplaceServiceDeliveryDetailsInfoFragment built for its position.
 */
package com.zalrelio.marketplace.ui.pdp.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalrelio.marketplace.ui.pdp.fragment.MarketplaceServiceDeliveryDetailsInfoFragment

class ServiceDeliveryInfoViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    companion object{
        /**
         * Fixes the page count at two, so createFragment only ever sees positions 0 and 1.
         */
        private const val NUB_ITEM = 2
    }
    override fun getItemCount(): Int = NUB_ITEM


    override fun createFragment(position: Int): Fragment {
        // The page position is the only input, so it alone decides what each fragment shows.
        return MarketplaceServiceDeliveryDetailsInfoFragment.getInstance(position)
    }

}
