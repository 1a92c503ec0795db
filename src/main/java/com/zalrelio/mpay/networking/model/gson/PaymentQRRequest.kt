/*
 * Body of activatePayment, pairing a loyalty id with a payment method id.
 */
package com.zalrelio.mpay.networking.model.gson

data class PaymentQRRequest (
    val loyaltyId: String,
    val paymentMethodId: String
)
