/*
 * Cart screen inputs, both user actions and tracking requests, as one sealed hierarchy, so
 * handlers can match every case exhaustively.
 */
package com.zalrelio.marketplace.ui.cart.uimodel

sealed class ShoppingCartEvent {

    object OnRetryClicked : ShoppingCartEvent()
    object OnEmptyScreenButtonClicked : ShoppingCartEvent()
    object OnCheckoutClicked : ShoppingCartEvent()
    /**
     * offerId may be null here, unlike MoveToWishlistClicked, where it is required.
     */
    data class OnItemClicked(val productId: String, val offerId: String?) : ShoppingCartEvent()
    data class MoveToWishlistClicked(
        val productId: String,
        val offerId: String,
        val location: String
    ) : ShoppingCartEvent()

    object TrackScreen : ShoppingCartEvent()
    /**
     * A list of indices lets one event report several exposures at once.
     */
    data class TrackFBKExposure(val index: List<Int>) : ShoppingCartEvent()
}
