/*
 * Supplies the cart dialog content for a deposit voucher: a notification icon with a localized
 * title and body.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.runtime.Composable

import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.R

data object DepositVoucher : CartDialog {
    @Composable
    override fun getDialogData() = CartDialog.Data(
        icon = R.drawable.ic_notification_w_bg,
        title = localizedString(TranslatableString.CART_DIALOG_DEPOSIT_VOUCHER_TITLE),
        body = localizedString(TranslatableString.CART_DIALOG_DEPOSIT_VOUCHER_TEXT),
    )
}
