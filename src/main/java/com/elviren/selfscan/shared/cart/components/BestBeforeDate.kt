/*
 * Supplies the content of the cart's best-before-date warning dialog: the warning icon with
 * background, plus a localized title and body. Because getDialogData is composable, the strings
 * are resolved during the composition that calls it.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.runtime.Composable
import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.R

data object BestBeforeDate : CartDialog {
    @Composable
    override fun getDialogData(): CartDialog.Data {
        return CartDialog.Data(
            icon = R.drawable.ic_warning_w_bg,
            title = localizedString(TranslatableString.CART_DIALOG_BEST_BEFORE_DATE_TITLE),
            body = localizedString(TranslatableString.CART_DIALOG_BEST_BEFORE_DATE_TEXT),
        )
    }
}
