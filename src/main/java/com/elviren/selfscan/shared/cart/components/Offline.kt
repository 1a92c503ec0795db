package com.elviren.selfscan.shared.cart.components

import androidx.compose.runtime.Composable
import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.R

/**
 * Shown as a cart dialog when offline.
 */
data object Offline : CartDialog {

    /**
     * Composable because localizedString needs composition; each call rebuilds the data, so call
     * it only inside composition.
     */
    @Composable
    override fun getDialogData(): CartDialog.Data = CartDialog.Data(
            icon = R.drawable.ic_offline_w_bg,
            title = localizedString(TranslatableString.CART_DIALOG_OFFLINE_TITLE),
            body = localizedString(TranslatableString.CART_DIALOG_OFFLINE_TEXT),
        )
}
