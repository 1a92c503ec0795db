/*
 * Callback interface forwarding a single WishlistClickEvent to whatever implements it.
 */
package com.zalrelio.marketplace.wishlist.ui.listener

import com.zalrelio.marketplace.wishlist.ui.WishlistClickEvent

interface WishListNavigationEventListener {
    fun onNavigationClicked(event: WishlistClickEvent)
}
