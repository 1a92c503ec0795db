/*
 * Supplies the cart dialog content for a duplicate unique barcode: a warning icon with a localized
 * title and body.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.runtime.Composable

import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.R

data object DuplicateUniqueItem : CartDialog {
    /**
     * Uses the warning icon rather than the notification icon that DepositVoucher uses, and builds
     * the data anew on each composable call.
     */
    @Composable
    override fun getDialogData() = CartDialog.Data(
        icon = R.drawable.ic_warning_w_bg,
        title = localizedString(TranslatableString.CART_DIALOG_UNIQUE_BARCODE_TITLE),
        body = localizedString(TranslatableString.CART_DIALOG_UNIQUE_BARCODE_TEXT),
    )
}
