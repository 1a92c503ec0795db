/*
 * User interactions with marketplace content on the home screen, each carrying the click,
 * visibility or wishlist info from the recommendation domain.
 */
package com.zalrelio.zalrelio.homescreen

import com.zalrelio.marketplace.recommendation.domain.OnItemClickInfo
import com.zalrelio.marketplace.recommendation.domain.OnItemVisibleInfo
import com.zalrelio.marketplace.recommendation.domain.OnWishlistClickInfo

sealed class HomeEvent {
    data class OnMpWishlistClick(val onWishlistClickInfo: OnWishlistClickInfo) : HomeEvent()

    data class OnMpBestsellerItemClicked(val onItemClickInfo: OnItemClickInfo) : HomeEvent()

    data class OnMpBestSellerItemVisible(val onItemVisibleInfo: OnItemVisibleInfo) : HomeEvent()

    /**
     * Teaser visibility and banner clicks need no data, so each is a single object.
     */
    object OnMpTeaserVisible : HomeEvent()

    object OnMpBannerClick : HomeEvent()
}
