/*
 * Callback that opens the loyalty help center through the fragment's legacy navigation, shown on
 * top.
 */
package com.zalrelio.zalrelio.homescreen

import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections

internal class LoyaltyHelpCenterAction(
    private val fragment: HomeFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.showOnTopLegacyNavigation(LegacyNavigationDirections.LoyaltyHelpCenter)
    }
}
