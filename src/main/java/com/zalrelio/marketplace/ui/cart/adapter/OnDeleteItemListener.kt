/*
 * Callback contract for removing a cart item identified by its id.
 */
package com.zalrelio.marketplace.ui.cart.adapter

interface OnDeleteItemListener {
    fun onDeleteItem(itemId: String)
}
