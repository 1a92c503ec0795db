/*
 * Two click outcomes on the wishlist: go home, or follow the carried NavDirections.
 */
package com.zalrelio.marketplace.wishlist.ui

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections

@StabilityInferred(parameters = 0)
sealed class WishlistClickEvent {
    object HOME : WishlistClickEvent()
    data class PDP(val navDirections: NavDirections) : WishlistClickEvent()
}
