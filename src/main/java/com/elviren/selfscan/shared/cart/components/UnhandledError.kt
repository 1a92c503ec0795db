/*
 * Builds dialog content for an unexpected error and adds any technical details to the localized
 * body text.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.runtime.Composable
import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.R

data class UnhandledError(
    private val techDetails: String
) : CartDialog {
    @Composable
    override fun getDialogData(): CartDialog.Data {
        var text = localizedString(TranslatableString.UNHANDLED_ERROR_BODY)
        // Empty details add nothing, so the body gets no trailing blank line; for details
        // "timeout" the body becomes the localized text, a newline, then "timeout".
        if (techDetails.isNotEmpty()) {
            text += "\n${techDetails}"
        }
        return CartDialog.Data(
            icon = R.drawable.ic_warning_w_bg,
            title = localizedString(TranslatableString.UNHANDLED_ERROR_TITLE),
            body = text
        )
    }
}
