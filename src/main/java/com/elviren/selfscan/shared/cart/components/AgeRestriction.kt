/*
 * Supplies the age-restriction content for both the cart chip and its dialog from one stateless
 * object, reading colours and translated text when composed.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.runtime.Composable

import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.LocalSelfscanColors
import com.elviren.selfscan.shared.ui.common.R

data object AgeRestriction : CartItemChip, CartDialog {
    @Composable
    override fun getChipData(): CartItemChip.Data {
        return CartItemChip.Data(
            backgroundColor = LocalSelfscanColors.current.secondaryBlue,
            icon = R.drawable.ic_notification,
            text = localizedString(TranslatableString.CART_ITEM_AGE_RESTRICTION_INFO),
        )
    }

    @Composable
    override fun getDialogData(): CartDialog.Data {
        // The dialog uses the icon variant with a background, unlike the chip's plain icon, and
        // fetches the title and body separately for localization.
        return CartDialog.Data(
            icon = R.drawable.ic_notification_w_bg,
            title = localizedString(TranslatableString.CART_DIALOG_AGE_RESTRICTION_TITLE),
            body = localizedString(TranslatableString.CART_DIALOG_AGE_RESTRICTION_TEXT),
        )
    }
}
