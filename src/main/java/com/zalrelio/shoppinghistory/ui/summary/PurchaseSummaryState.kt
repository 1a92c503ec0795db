/*
 * Models what the purchase summary teaser shows: either nothing, or one transaction's formatted
 * totals, points, savings and timestamp.
 */
package com.zalrelio.shoppinghistory.ui.summary

public sealed class PurchaseSummaryState {
    /**
     * Initial state, and the state after the teaser is dismissed.
     */
    public data object NoData : PurchaseSummaryState()
    public data class Success(
        val transactionId: String,
        val totalAmount: String,
        val pointsGenerated: Int,
        val totalSavings: String,
        val showSavings: Boolean,
        val currencyCode: String,
        val timestamp: String,
    ) : PurchaseSummaryState()
}
