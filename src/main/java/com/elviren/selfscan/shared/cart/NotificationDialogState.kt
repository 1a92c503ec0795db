package com.elviren.selfscan.shared.cart

import com.elviren.selfscan.shared.cart.components.CartDialog

/**
 * UI state for cart dialogs.
 */
sealed class NotificationDialogState {
    /** Hidden state - no dialog shown */
    data object Hidden : NotificationDialogState()

    /** Visible state - dialog shown with specific type */
    data class Visible(
        val dialogType: CartDialog,
    ) : NotificationDialogState()
}
