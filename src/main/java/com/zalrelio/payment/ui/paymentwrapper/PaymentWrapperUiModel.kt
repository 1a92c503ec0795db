/*
 * Pairs a payment action code with optional card details for display.
 */
package com.zalrelio.payment.ui.paymentwrapper

data class PaymentWrapperUiModel(
    val paymentActionCode: Int,
    val cardDetails: CardDetails?,
)
