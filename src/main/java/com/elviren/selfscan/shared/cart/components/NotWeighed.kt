/*
 * Describes the dialog shown when a cart item has not been weighed, with a warning icon and a
 * localized title and body.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.runtime.Composable
import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.R

data object NotWeighed : CartDialog {

    /**
     * Composable, so the title and body are looked up on each call rather than stored in the
     * object.
     */
    @Composable
    override fun getDialogData() = CartDialog.Data(
        R.drawable.ic_warning_w_bg,
        title = localizedString(TranslatableString.CART_DIALOG_NOT_WEIGHED_TITLE),
        body = localizedString(TranslatableString.CART_DIALOG_NOT_WEIGHED_TEXT),
    )
}
