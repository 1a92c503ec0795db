package com.zalrelio.marketplace.seller.ui

sealed class SellerDetailViewEvent {
    /**
     * isShippedByZalrelio is passed unchanged to the mapper.
     */
    data class Init(val sellerId: String, val isShippedByZalrelio: Boolean) : SellerDetailViewEvent()

    data class OnTrackSubScreen(val screenName: String, val productId: String) : SellerDetailViewEvent()
}
