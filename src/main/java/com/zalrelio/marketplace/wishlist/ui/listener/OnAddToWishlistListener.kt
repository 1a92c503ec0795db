/*
 * Callback interface reporting a product id together with a boolean added flag.
 */
package com.zalrelio.marketplace.wishlist.ui.listener

interface OnAddToWishlistListener {
    fun onAddToWishlist(isAdded: Boolean, productId: String)
}
