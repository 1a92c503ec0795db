/*
 * Item click that carries a product id and an optional offer id.
 */
package com.zalrelio.marketplace.buy_again.ui.viewmodel

sealed class BuyAgainEvent {
    data class OnItemClick(val productId: String, val offerId: String?) : BuyAgainEvent()
}
