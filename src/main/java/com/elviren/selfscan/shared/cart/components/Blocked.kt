/*
 * Supplies the content of the cart dialog for the blocked case. It uses the same warning icon as
 * the best-before-date dialog and differs only in its localized title and body, which are looked
 * up while getDialogData runs in composition.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.runtime.Composable
import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.R

data object Blocked : CartDialog {
    @Composable
    override fun getDialogData(): CartDialog.Data {
        return CartDialog.Data(
            icon = R.drawable.ic_warning_w_bg,
            title = localizedString(TranslatableString.CART_DIALOG_BLOCKED_TITLE),
            body = localizedString(TranslatableString.CART_DIALOG_BLOCKED_TEXT),
        )
    }
}
