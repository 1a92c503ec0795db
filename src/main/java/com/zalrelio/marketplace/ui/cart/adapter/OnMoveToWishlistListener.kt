/*
 * Callback that receives an item id and a target wishlist id.
 */
package com.zalrelio.marketplace.ui.cart.adapter

interface OnMoveToWishlistListener {
    fun onMoveItem(itemId: String, wishlistId: String)
}
