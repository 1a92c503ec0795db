/*
 * Events the error dialog sends to its view model; only dialog tracking exists.
 */
package com.zalrelio.marketplace.ui.error_dialog

sealed class ErrorDialogEvent {
    data class TrackDialog(val args: MarketplaceErrorDialogArgs, val message: String) : ErrorDialogEvent()
}
