/*
 * Gives one weighted-article notice two forms: a blue chip for a cart item and a dialog. Both read
 * colors and strings from composition locals, so they can only be called from composable code.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.runtime.Composable
import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import com.elviren.selfscan.shared.ui.common.R

data object WeightedArticle : CartDialog, CartItemChip {
    @Composable
    override fun getChipData(): CartItemChip.Data {
        return CartItemChip.Data(
            backgroundColor = LocalSelfscanColors.current.secondaryBlue,
            icon = R.drawable.ic_weight,
            text = localizedString(TranslatableString.CART_ITEM_WEIGHT_INFO),
        )
    }

    /**
     * The dialog uses the icon variant with a background, while the chip uses the plain weight
     * icon.
     */
    @Composable
    override fun getDialogData(): CartDialog.Data {
        return CartDialog.Data(
            icon = R.drawable.ic_weight_w_bg,
            title = localizedString(TranslatableString.CART_DIALOG_WEIGHT_TITLE),
            body = localizedString(TranslatableString.CART_DIALOG_WEIGHT_TEXT)
        )
    }
}
