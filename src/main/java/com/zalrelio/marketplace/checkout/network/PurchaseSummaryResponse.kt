/*
 * Wraps a list of checkout responses together with an integer total.
 */
package com.zalrelio.marketplace.checkout.network

data class PurchaseSummaryResponse(
    val checkouts: List<CheckoutResponse>,
    val total: Int
)
