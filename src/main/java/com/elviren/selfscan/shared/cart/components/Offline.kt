package com.elviren.selfscan.shared.cart.components

import androidx.compose.runtime.Composable
import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.R

/**
 * Shown as a cart dialog when offline.
 */
data object Offline : CartDialog {

    override val dialogData: CartDialog.Data
        /**
         * Composable getter because localizedString needs composition; each read rebuilds the
         * data, so read it only inside composition.
         */
        @Composable
        get() = CartDialog.Data(
            imageRes = R.drawable.ic_offline_w_bg,
            title = localizedString(TranslatableString.CART_DIALOG_OFFLINE_TITLE),
            text = localizedString(TranslatableString.CART_DIALOG_OFFLINE_TEXT),
        )
}
