/*
 * Callbacks for item clicks, copy actions, checkout-item tracking, the activation event and the
 * two buttons; implementers must supply all seven.
 */
package com.zalrelio.marketplace.checkout.ui.uimodel

interface OrderConfirmationListener {
    fun onItemClick(productId: String, offerId: String)
    fun onClickAndCopyListener(title: String, copied: CharSequence)
    fun onSelectedCheckoutItem(item: OrderConfirmationSection.CheckoutItem)
    fun onViewCheckoutItem(item: OrderConfirmationSection.CheckoutItem)
    fun onSendActivationEvent()
    fun onContinueShoppingClick()
    fun onGoToAccountClick()
}
