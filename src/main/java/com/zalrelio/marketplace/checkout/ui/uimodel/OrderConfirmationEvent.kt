/*
 * Lists the inputs the order confirmation screen can send: lifecycle steps, clicks and tracking
 * requests. All are subtypes of one sealed class, so a `when` over them can be exhaustive.
 */
package com.zalrelio.marketplace.checkout.ui.uimodel

import com.zalrelio.marketplace.checkout.ui.fragment.OrderConfirmationFragmentArgs

sealed class OrderConfirmationEvent {
    /**
     * OnInit is a plain class, not a data class, so two instances with equal args are not equal.
     */
    class OnInit(val args: OrderConfirmationFragmentArgs) : OrderConfirmationEvent()
    object OnResume : OrderConfirmationEvent()
    data class OnItemClick(val productId: String, val offerId: String) : OrderConfirmationEvent()
    data class OnTrackViewCheckoutItem(val item: OrderConfirmationSection.CheckoutItem) : OrderConfirmationEvent()
    data class OnTrackSelectedCheckoutItem(val item: OrderConfirmationSection.CheckoutItem) : OrderConfirmationEvent()
    object OnContinueShoppingClicked : OrderConfirmationEvent()
    object OnGoToAccountClicked : OrderConfirmationEvent()
    object OnActivationOrderSummary : OrderConfirmationEvent()
}
