/*
 * Forwards whatever dialog type a row asks for to onUiAction, wrapped as ShowNotificationDialog;
 * it holds no item.
 */
package com.elviren.selfscan.shared.cart

import com.elviren.selfscan.shared.cart.components.CartDialog

internal class ShowNotificationDialogAction(
    private val onUiAction: (CartUiAction) -> Unit,
) : (CartDialog) -> Unit {
    override fun invoke(dialogType: CartDialog) {
        onUiAction(CartUiAction.ShowNotificationDialog(dialogType))
    }
}
