/*
 * Pairs a required type and tokenization data with an optional description and info.
 */
package com.zalrelio.marketplace.google_pay.domain.model

data class PaymentMethodData(
    val description: String?,
    val info: Info?,
    val tokenizationData: TokenizationData,
    val type: String
)
