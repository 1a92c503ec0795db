/*
 * MPay states; only Valid carries data: QR code, card number, brand and whether the credit card
 * will expire.
 */
package com.zalrelio.crm.ui.customercard.qr.v2.bottomfragment.paymentrow

sealed class MPayStatus {
    data class Valid(
        val qrCode: String,
        val cardNumber: String,
        val cardBrand: String,
        val isCreditCardToExpire: Boolean
    ) : MPayStatus()
    data object Launch : MPayStatus()
    data object Disabled : MPayStatus()
    data object CreditCardExpired : MPayStatus()
}
