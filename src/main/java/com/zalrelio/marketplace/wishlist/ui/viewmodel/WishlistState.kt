/*
 * Immutable snapshot holding a nullable button-title integer, flags for the empty screen and
 * loading, and the wishlist model.
 */
package com.zalrelio.marketplace.wishlist.ui.viewmodel

import com.zalrelio.marketplace.wishlist.ui.WishlistUi

data class WishlistState(
    val emptyScreenButtonTitle: Int?,
    val shouldShowEmptyScreen: Boolean,
    val shouldShowLoading: Boolean,
    val wishlist: WishlistUi,
)
