package com.zalrelio.common.facade.privatra

/**
 * Told the outcome of a streaming-subscription payment made through the payment SDK.
 */
interface PrivaTraDisneyPlusEventHandler {
    fun onPaymentSuccessful()

    fun onPaymentCancelled()

    fun onPaymentConfirmed()

    fun onPaymentDeclined()
}
