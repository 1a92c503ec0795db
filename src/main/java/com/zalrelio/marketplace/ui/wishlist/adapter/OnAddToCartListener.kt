/*
 * Receives the offer id of a wishlist row whose add-to-cart button was tapped.
 */
package com.zalrelio.marketplace.ui.wishlist.adapter

interface OnAddToCartListener {
    fun onAddtoCart(offerId: String)
}
