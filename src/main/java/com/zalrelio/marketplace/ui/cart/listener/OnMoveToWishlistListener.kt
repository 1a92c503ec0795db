/*
 * Callback contract for moving an item to the wishlist, keyed by product and offer IDs.
 */
package com.zalrelio.marketplace.ui.cart.listener

interface OnMoveToWishlistListener {
    fun onMoveItem(productId: String, offerId: String)
}
