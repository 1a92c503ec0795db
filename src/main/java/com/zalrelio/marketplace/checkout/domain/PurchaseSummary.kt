/*
 * Groups a transfer code with its addresses, payment method, checkout items and price summary;
 * only the id may be null.
 */
package com.zalrelio.marketplace.checkout.domain

data class PurchaseSummary(
    val transferCode: String,
    val address: List<Address>,
    val id: String?,
    val paymentMethod: PaymentMethod,
    val products: List<CheckoutItem>,
    val summary: Summary
)
