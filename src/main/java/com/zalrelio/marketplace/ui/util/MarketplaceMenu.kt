/*
 * Fills a navigation menu with five items in a fixed order: home, explore, cart, wishlist and
 * account. Only the home item's id comes from the caller; the other four use fixed destination
 * ids. Every item passes Menu.NONE as its group and order, so the items appear in the order they
 * are added.
 */
package com.zalrelio.marketplace.ui.util

import android.view.Menu
import com.zalrelio.marketplace.R

object MarketplaceMenu {
    fun createMenu(menu: Menu, homeId: Int) {
        menu.add(Menu.NONE, homeId, Menu.NONE, R.string.home)
            .setIcon(R.drawable.ic_home)

        menu.add(Menu.NONE, R.id.categoryTreeFragment, Menu.NONE, R.string.mp_explore)
            .setIcon(R.drawable.ic_search_bottom_navigation)

        menu.add(Menu.NONE, R.id.marketplaceCartFragment, Menu.NONE, R.string.mp_shopping_cart)
            .setIcon(R.drawable.ic_shopping_cart_grey)

        menu.add(Menu.NONE, R.id.marketplaceWishlistFragment, Menu.NONE, R.string.mp_wishlist)
            .setIcon(R.drawable.ic_wishlist_grey)

        menu.add(Menu.NONE, R.id.marketplaceMoreFragment, Menu.NONE, R.string.mp_account)
            .setIcon(R.drawable.ic_profile_bottom_navigation)
    }
}
