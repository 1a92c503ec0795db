/*
 * Toolbar store-detail callback: it first records a HomeToolbar teaser click in the view model,
 * then opens store detail through legacy navigation.
 */
package com.zalrelio.zalrelio.homescreen

import com.zalrelio.zalrelio.homescreen.teaserconfig.base.LegacyNavigationDirections
import com.zalrelio.zalrelio.homescreen.teaserconfig.retailessentials.ReTeaserEnum

internal class StoreDetailAction(
    private val fragment: HomeFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.homeViewModel.trackTeaserClick(ReTeaserEnum.HomeToolbar)
        fragment.showOnTopLegacyNavigation(LegacyNavigationDirections.StoreDetail)
    }
}
