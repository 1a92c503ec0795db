/*
 * Callback contract reporting a new quantity for a product; no range is enforced here.
 */
package com.zalrelio.marketplace.ui.cart.listener

interface OnQuantityChangeListener {
    fun changeQuantity(productId: String, quantity: Int)
}
