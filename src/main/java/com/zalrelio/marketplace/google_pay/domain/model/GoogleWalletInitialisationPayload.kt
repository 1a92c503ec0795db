/*
 * Bundles gateway, merchant, cart total, currency and country codes into one immutable value with
 * structural equality.
 */
package com.zalrelio.marketplace.google_pay.domain.model

data class GoogleWalletInitialisationPayload(
    val gateway: String,
    val gatewayMerchantId: String,
    val merchantId: String,
    val merchantName: String,
    val cartValue: Float,
    val currencyCode: String,
    val countryCode: String,
)
