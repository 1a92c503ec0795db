/*
 * Supplies the cart dialog content for the ELoading case: the notification icon with its own
 * localized title and body.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.runtime.Composable

import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.R

data object ELoading : CartDialog {
    /**
     * It can only be called from composable code, and it builds a new CartDialog.Data on each
     * call.
     */
    @Composable
    override fun getDialogData() = CartDialog.Data(
        icon = R.drawable.ic_notification_w_bg,
        title = localizedString(TranslatableString.CART_DIALOG_E_LOADING_TITLE),
        body = localizedString(TranslatableString.CART_DIALOG_E_LOADING_TEXT),
    )
}
