package com.zalrelio.marketplace.ui.pdp.uimodel

import com.zalrelio.marketplace.recommendation.domain.OnItemClickInfo
import com.zalrelio.marketplace.recommendation.domain.OnItemsVisibleInfo
import com.zalrelio.marketplace.recommendation.domain.OnWishlistClickInfo

/**
 * Events for Product Details Fragment
 */
sealed class ProductDetailsViewEvent {

    /**
     * Track user navigation to the offers of a product
     */
    data class OnTrackNavigateToOffers(val productId: String) : ProductDetailsViewEvent()

    /**
     *  on item in the offers list is selected by user.
     * */
    data class OnOfferSelected(val offerId: String) : ProductDetailsViewEvent()

    /**
     * Called when user clicks on add to cart button
     * */
    object OnCartClicked : ProductDetailsViewEvent()

    /**
     * Called when user clicks on "Go To checkout" button
     * */
    object OnGoToCheckOutClicked : ProductDetailsViewEvent()

    /**
     * Called when user clicks on "Go To Cart" button
     * */
    object OnGoToCartClicked : ProductDetailsViewEvent()

    /**
     * Called when user clicks on wishlist icon on the PDP screen toolbar.
     * */
    data class OnProductWishlistClicked(val checked: Boolean) : ProductDetailsViewEvent()

    /**
     * Called when user clicks on wishlist icon on the PDP recommendation section.
     * @param onWishlistClickInfo contains data required to handle wishlist event.
     * */
    data class OnRecommendationWishlistClicked(val onWishlistClickInfo: OnWishlistClickInfo) :
        ProductDetailsViewEvent()

    /**
     * Called when a recommended product is visible to the User.
     * @param onItemsVisibleInfo contains data required to handle item visible event.
     * */
    data class OnRecommendationItemsVisible(val onItemsVisibleInfo: OnItemsVisibleInfo) :
        ProductDetailsViewEvent()

    /**
     * Called when user clicks on recommended product.
     * @param onItemClickInfo contains data required to handle item click event.
     * */
    data class OnRecommendationClicked(val onItemClickInfo: OnItemClickInfo) :
        ProductDetailsViewEvent()

    /**
     * Called when user clicks on the age check term & conditions text.
     * */
    object OnAgeCheckTextClicked : ProductDetailsViewEvent()

    /**
     * Called when PDP resumes.
     */
    object OnResume : ProductDetailsViewEvent()

    /**
     * Called to track navigation to a specific PDP sub screen.
     * @param screenName name of the sub screen.
     */
    data class OnTrackSubScreen(val screenName: String) : ProductDetailsViewEvent()

    /**
     * Called when user clicks on the Express delivery button.
     */
    data class OnNavigateToExpressDelivery(val zipCode: String) : ProductDetailsViewEvent()
}
