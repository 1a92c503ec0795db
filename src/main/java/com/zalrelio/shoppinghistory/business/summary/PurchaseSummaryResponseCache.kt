/*
 * Records one fetch: its time, country, id and summary, null when it failed.
 */
package com.zalrelio.shoppinghistory.business.summary

data class PurchaseSummaryResponseCache (
    val cacheTimestamp: Long,
    val country: String,
    val cidaasId: String,
    val purchaseSummary: PurchaseSummaryResponse?
)
