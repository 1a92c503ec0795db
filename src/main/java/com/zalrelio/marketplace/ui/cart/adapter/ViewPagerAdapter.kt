/*
 * Feeds a ViewPager2 with two pages: position 0 is the marketplace cart and every other position
 * is the buy-again page.
 */
package com.zalrelio.marketplace.ui.cart.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.zalrelio.marketplace.buy_again.ui.fragment.BuyAgainFragment
import com.zalrelio.marketplace.ui.cart.fragment.MarketplaceShoppingCartFragment
import com.zalrelio.marketplace.ui.cart.listener.OnBuyAgainItemClickedListener

private const val NUM_TABS = 2

class ViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val onBuyAgainItemClickedListener: OnBuyAgainItemClickedListener
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = NUM_TABS

    /**
     * With an item count of 2, only positions 0 and 1 are requested, so the else branch is the
     * buy-again page, which gets this adapter's listener each time it is created.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> MarketplaceShoppingCartFragment()
            else -> BuyAgainFragment().apply {
                setOnBuyAgainItemClickedListener(onBuyAgainItemClickedListener)
            }
        }
    }
}
