/*
 * Sealed set of product details events: add-to-cart outcomes, wishlist toggles and share requests.
 */
package com.zalrelio.marketplace.ui.pdp.uimodel

sealed class ProductDetailsEvent {
    object AddToCartSuccess : ProductDetailsEvent()
    object AddToCartError : ProductDetailsEvent()
    data class OnTopWishlistClicked(val id: String, val checked: Boolean) : ProductDetailsEvent()
    data class OnSharedClicked(val url: String, val title: String?) : ProductDetailsEvent()
}
