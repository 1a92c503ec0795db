/*
 * Holds a pending payment choice: tier, options, the selected index, an optional id and a status.
 */
package com.zalrelio.contentpartnership.domain

data class DisneyPlusTemporaryState(
    val paymentTier: Tier,
    val paymentOptions: List<PaymentOption>,
    val selectedPaymentIndex: Int,
    val optionId: String?,
    val status: TemporaryStateStatus,
    val hasIndexPreselected: Boolean = false,
)
