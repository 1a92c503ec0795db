/*
 * Models the exclusive screen states: loading, offline, an error with its cause, or content with
 * QR code data and customer details.
 */
package com.elviren.selfscan.shared.eot

sealed interface EotUiState {

    data object Loading: EotUiState

    data class Content(
        val qrCodeContent: String,
        val customerId: String,
        val customerName: String?,
    ): EotUiState

    data object Offline: EotUiState

    data class Error(val throwable: Throwable): EotUiState
}
