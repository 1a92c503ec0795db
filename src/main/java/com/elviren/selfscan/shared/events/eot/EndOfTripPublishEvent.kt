package com.elviren.selfscan.shared.events.eot

/**
 * The end-of-trip screen showing an order's QR code, or being paused.
 */
sealed interface EndOfTripPublishEvent {
    data class ScreenVisible(
        val orderId: String,
        val customerId: String,
        val qrCodeData: String,
    ) : EndOfTripPublishEvent

    data object ScreenPaused : EndOfTripPublishEvent
}
