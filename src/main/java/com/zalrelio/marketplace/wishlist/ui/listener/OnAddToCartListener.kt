/*
 * Callback interface passing a string id and an optional integer category id.
 */
package com.zalrelio.marketplace.wishlist.ui.listener

interface OnAddToCartListener{
    fun onAddToCart(id: String, categoryId: Int?)
}
