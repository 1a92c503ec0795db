/*
 * Single-method callback, usable as a lambda, that receives a product id.
 */
package com.zalrelio.marketplace.ui.cart.adapter

fun interface OnNavigateToPdpListener {
    fun onNavigation(productId: String)
}
