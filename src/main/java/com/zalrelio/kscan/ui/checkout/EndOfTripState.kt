/*
 * Models the end-of-trip screen states: loading, offline with a retry callback, checkout data, or
 * rescan data with an overlay.
 */
package com.zalrelio.kscan.ui.checkout

sealed interface EndOfTripState {
    data object Loading : EndOfTripState
    data class Offline(val offlineRetryButtonAction: () -> Unit = {}) : EndOfTripState
    data class Checkout(val data: CheckOutData) : EndOfTripState
    data class Rescan(val data: CheckOutData, val overlay: RescanOverlay = RescanOverlay.None) : EndOfTripState
}
