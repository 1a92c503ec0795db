/*
 * Groups API version numbers, a type string and payment method data.
 */
package com.zalrelio.marketplace.google_pay.domain.model

data class GooglePayPayload(
    val apiVersion: Int,
    val apiVersionMinor: Int,
    val paymentMethodData: PaymentMethodData,
    val type: String,
)
