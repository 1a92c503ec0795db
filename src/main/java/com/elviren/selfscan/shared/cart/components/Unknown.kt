/*
 * Supplies fixed dialog content for an unrecognized cart case: the warning icon with a localized
 * title and body. As a data object it holds no state, so every call returns the same strings for
 * the current locale.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.runtime.Composable
import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.R

data object Unknown : CartDialog {
    @Composable
    override fun getDialogData(): CartDialog.Data {
        return CartDialog.Data(
            icon = R.drawable.ic_warning_w_bg,
            title = localizedString(TranslatableString.CART_DIALOG_UNKNOWN_TITLE),
            body = localizedString(TranslatableString.CART_DIALOG_UNKNOWN_TEXT)
        )
    }
}
