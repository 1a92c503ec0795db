/*
 * Turns the shared home screen's recommendation-widget callbacks into view-model events. Each
 * callback wraps its argument, if there is one, in the matching MPShareHomeViewEvents entry and
 * passes it to the view model through dispatchEvent. Item clicks first run the injected tracking
 * lambda and then dispatch their event.
 */
package com.zalrelio.marketplace.recommendation.sharedhome

import androidx.navigation.NavDirections
import com.zalrelio.marketplace.recommendation.RecommendationListener
import com.zalrelio.marketplace.recommendation.domain.OnItemClickInfo
import com.zalrelio.marketplace.recommendation.domain.OnItemsVisibleInfo
import com.zalrelio.marketplace.recommendation.domain.OnStrikeoutPriceClickInfo

class HomeRecommendationListener(
    private val viewModel: MPSharedHomeViewModel,
    private val trackTeaserClick: () -> Unit
) : RecommendationListener {

    override fun onAllItemsClick() {
        viewModel.dispatchEvent(MPShareHomeViewEvents.OnAllItemsClicked)
    }

    override fun onEnergyLabelsClicked(directions: NavDirections) {
        viewModel.dispatchEvent(MPShareHomeViewEvents.OnMpEnergyLabelsClicked(directions))
    }

    override fun onItemClick(onItemClickInfo: OnItemClickInfo) {
        // Tracking runs before the click event is dispatched. Only item clicks are tracked here:
        // all-items, energy-label and strikeout-price clicks dispatch without it.
        trackTeaserClick.invoke()
        viewModel.dispatchEvent(MPShareHomeViewEvents.OnMpBestsellerItemClicked(onItemClickInfo))
    }

    override fun onItemsVisible(onItemsVisibleInfo: OnItemsVisibleInfo) {
        viewModel.dispatchEvent(MPShareHomeViewEvents.OnMpBestSellerItemsVisible(onItemsVisibleInfo))
    }

    override fun onStrikeoutPriceClick(onStrikeoutPriceClickInfo: OnStrikeoutPriceClickInfo) {
        viewModel.dispatchEvent(MPShareHomeViewEvents.OnMpStrikeoutPriceClick(onStrikeoutPriceClickInfo))
    }
}
