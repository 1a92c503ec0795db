/*
 * Gives the localized chip and dialog content for a secured cart item from one stateless object,
 * so the same value can act as both a cart item chip and a dialog source.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.runtime.Composable
import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import com.elviren.selfscan.shared.ui.common.R

data object Secured : CartDialog, CartItemChip {

    /**
     * The chip reads its orange background from the current theme colours, so this getter only
     * works inside composable code.
     */
    @Composable
    override fun getChipData(): CartItemChip.Data {
        return CartItemChip.Data(
            backgroundColor = LocalSelfscanColors.current.secondaryOrange,
            icon = R.drawable.ic_secured_item,
            text = localizedString(TranslatableString.CART_ITEM_SECURED_INFO)
        )
    }

    /**
     * The dialog uses its own icon resource, different from the chip's, and sets no colour.
     */
    @Composable
    override fun getDialogData(): CartDialog.Data {
        return CartDialog.Data(
            icon = R.drawable.ic_secured_item_w_bg,
            title = localizedString(TranslatableString.CART_DIALOG_SECURED_TITLE),
            body = localizedString(TranslatableString.CART_DIALOG_SECURED_TEXT)
        )
    }
}
