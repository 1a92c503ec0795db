/*
 * Single-method callback, usable as a lambda, receiving a seller id.
 */
package com.zalrelio.marketplace.ui.cart.adapter

fun interface OnSellerClickListener {
    fun onSellerClick(sellerId: String)
}
