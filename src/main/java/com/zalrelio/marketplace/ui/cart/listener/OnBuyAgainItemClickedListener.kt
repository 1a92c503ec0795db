/*
 * Callback contract for a buy-again click, which carries no item data.
 */
package com.zalrelio.marketplace.ui.cart.listener

interface OnBuyAgainItemClickedListener {
    fun onBuyAgainItemClicked()
}
