/*
 * Callback carrying an item id and its requested new quantity.
 */
package com.zalrelio.marketplace.ui.cart.adapter

interface OnQuantityChangeListener {
    fun changeQuantity(itemId: String, quantity: Int)
}
