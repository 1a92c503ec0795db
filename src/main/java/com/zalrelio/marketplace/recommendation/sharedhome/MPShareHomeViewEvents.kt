/*
 * Defines the closed set of interactions a shared-home view can report, each carrying the payload
 * its handler needs, so a `when` over them can cover every case without an else branch.
 */
package com.zalrelio.marketplace.recommendation.sharedhome

import androidx.navigation.NavDirections
import com.zalrelio.marketplace.recommendation.domain.OnItemClickInfo
import com.zalrelio.marketplace.recommendation.domain.OnItemsVisibleInfo
import com.zalrelio.marketplace.recommendation.domain.OnStrikeoutPriceClickInfo

sealed class MPShareHomeViewEvents {
    /**
     * Carries no data, so one shared instance serves every click.
     */
    object OnAllItemsClicked : MPShareHomeViewEvents()

    /**
     * Holds ready-built navigation directions, so the handler can navigate without building the
     * destination itself.
     */
    data class OnMpEnergyLabelsClicked(val directions: NavDirections) : MPShareHomeViewEvents()
    data class OnMpBestSellerItemsVisible(val onItemsVisibleInfo: OnItemsVisibleInfo) : MPShareHomeViewEvents()
    data class OnMpBestsellerItemClicked(
        val onItemClickInfo: OnItemClickInfo
    ) : MPShareHomeViewEvents()
    data class OnMpStrikeoutPriceClick(
        val onStrikeoutPriceClickInfo: OnStrikeoutPriceClickInfo
    ) : MPShareHomeViewEvents()
}
