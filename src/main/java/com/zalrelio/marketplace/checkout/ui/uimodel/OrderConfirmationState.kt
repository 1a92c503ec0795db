/*
 * Screen state is either Loading or Success holding a list of sections.
 */
package com.zalrelio.marketplace.checkout.ui.uimodel

sealed class OrderConfirmationState {
    data class Success(val sections: List<OrderConfirmationSection>) : OrderConfirmationState()
    object Loading : OrderConfirmationState()
}
