/*
 * Callback contract for deleting a cart item, which is identified only by product ID.
 */
package com.zalrelio.marketplace.ui.cart.listener

interface OnDeleteItemListener {
    fun onDeleteItem(productId: String)
}
