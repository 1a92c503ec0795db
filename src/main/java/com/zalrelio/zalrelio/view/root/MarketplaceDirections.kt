/*
 * Closed set of navigation targets: PDP wraps a NavDirections to pass along, while WISHLIST and
 * LEGAL carry no data.
 */
package com.zalrelio.zalrelio.view.root

import androidx.navigation.NavDirections

sealed class MarketplaceDirections {
    data class PDP(val navDirections: NavDirections) : MarketplaceDirections()
    object WISHLIST : MarketplaceDirections()
    object LEGAL : MarketplaceDirections()
}
