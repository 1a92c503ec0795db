/*
 * Carries the fields of one purchase summary as returned by the summary endpoint.
 */
package com.zalrelio.shoppinghistory.business.summary

data class PurchaseSummaryResponse (
    val transactionId: String,
    val totalAmount: Int,
    val totalSavings: Int,
    val pointsGenerated: Int,
    val amountCouponsUsed: Int,
    val transactionTimestamp: String
)
