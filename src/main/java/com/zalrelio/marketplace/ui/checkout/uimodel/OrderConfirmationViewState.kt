/*
 * Immutable values the order confirmation screen displays.
 */
package com.zalrelio.marketplace.ui.checkout.uimodel

data class OrderConfirmationViewState(
    val isPaymentPending: Boolean,
    val email: String,
    val transferCode: String
)
