/*
 * Supplies the icon and the localized title and body for the cart dialog about an invalid item
 * product group. It is a data object, so there is a single instance with readable equality and
 * toString. getDialogData is composable because localizedString is resolved during composition.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.runtime.Composable
import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.R

data object InvalidItemProductGroup : CartDialog {
    @Composable
    override fun getDialogData(): CartDialog.Data {
        return CartDialog.Data(
            icon = R.drawable.ic_notification_w_bg,
            title = localizedString(TranslatableString.CART_DIALOG_INVALID_ITEM_PRODUCT_GROUP_TITLE),
            body = localizedString(TranslatableString.CART_DIALOG_INVALID_ITEM_PRODUCT_GROUP_TEXT),
        )
    }
}
