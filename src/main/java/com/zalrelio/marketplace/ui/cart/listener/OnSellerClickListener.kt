/*
 * Callback contract for a seller tap, passing both the seller's ID and name.
 */
package com.zalrelio.marketplace.ui.cart.listener

interface OnSellerClickListener {
    fun onSellerClick(sellerId: String, sellerName: String)
}
