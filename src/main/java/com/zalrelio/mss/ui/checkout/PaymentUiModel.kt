/*
 * Holds immutable payment display values: QR code, card number and brand, and an expiry flag.
 */
package com.zalrelio.mss.ui.checkout

data class PaymentUiModel(
    val qrCode: String,
    val cardNumber: String,
    val cardBrand: String,
    val isCreditCardToExpire: Boolean,
)
