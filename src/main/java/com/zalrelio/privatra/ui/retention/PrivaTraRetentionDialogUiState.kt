/*
 * Holds what the retention dialog shows: whether it's visible, and its remind-later button.
 */
package com.zalrelio.privatra.ui.retention

data class PrivaTraRetentionDialogUiState(
    val isDialogVisible: Boolean = false,
    val isRemindMeLaterButtonVisible: Boolean = true,
)
