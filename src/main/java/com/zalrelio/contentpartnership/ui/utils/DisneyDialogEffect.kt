/*
 * Describes one dialog to show: a required title resource, plus an optional message, button
 * labels, icon and click callbacks.
 */
package com.zalrelio.contentpartnership.ui.utils

sealed class DisneyDialogEffect {
    data class ShowDialog(
        val title: Int,
        val message: Int?,
        val buttonText: Int?,
        val secondaryButtonText: Int?,
        val iconResId: Int?,
        val onPrimaryButtonClick: (() -> Unit)? = null,
        val onSecondaryButtonClick: (() -> Unit)? = null
    ) : DisneyDialogEffect()
}
