/*
 * Card data that PaymentWrapperActivity copies into result extras, one key per field.
 */
package com.zalrelio.payment.ui.paymentwrapper

data class CardDetails(
    val qrCode: String,
    val cardNumber: String,
    val cardBrand: String,
    val cardIsToExpire: Boolean
)
