/*
 * Models a payment or card-change outcome: four data-object failure cases, or Success carrying QR
 * code, card number, brand and expiry warning.
 */
package com.zalrelio.common.facade.payment

sealed class PaymentResult {
    data object UserCanceled : PaymentResult()
    data object ConnectionError : PaymentResult()
    data object Other : PaymentResult()
    data object CardExpired : PaymentResult()


    data class Success(
        val qrCode: String,
        val cardNumber: String,
        val cardBrand: String,
        val isAboutToExpire: Boolean,
    ) : PaymentResult()
}
