package com.zalrelio.marketplace.recommendation

import androidx.navigation.NavDirections
import com.zalrelio.marketplace.recommendation.domain.OnItemClickInfo
import com.zalrelio.marketplace.recommendation.domain.OnItemsVisibleInfo
import com.zalrelio.marketplace.recommendation.domain.OnStrikeoutPriceClickInfo
import com.zalrelio.marketplace.recommendation.domain.OnWishlistClickInfo

/**
 * Callbacks of the recommendation sections (items, their wishlist hearts and strikeout prices,
 * the section headers' "more", "all" and "clear" buttons). Each screen overrides those it handles.
 */
interface RecommendationListener {
    fun onItemClick(onItemClickInfo: OnItemClickInfo)

    fun onItemsVisible(onItemsVisibleInfo: OnItemsVisibleInfo)

    fun onStrikeoutPriceClick(onStrikeoutPriceClickInfo: OnStrikeoutPriceClickInfo) {}

    fun onEnergyLabelsClicked(directions: NavDirections) {}

    fun onWishlistClick(onWishlistClickInfo: OnWishlistClickInfo) {}

    fun onAllItemsClick() {}

    fun onCategoryMoreLinkClicked(title: String) {}

    fun onClearLastSeen() {}
}
