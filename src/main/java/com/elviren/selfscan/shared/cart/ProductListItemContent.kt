package com.elviren.selfscan.shared.cart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.elviren.selfscan.shared.cart.components.ProductRow
import com.elviren.selfscan.shared.ui.common.components.Divider

internal class ProductListItemContent(
    private val items: List<CartItemUiModel>,
    private val onUiAction: (CartUiAction) -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // The index comes from the lazy list and must be within items, or this throws.
        val cartItemUiModel = items[i]
        val item = cartItemUiModel.item

        ProductRow(
            barcode = item.barcode,
            description = item.description,
            unitPrice = item.unitPrice,
            totalPrice = item.totalPrice,
            quantity = item.quantity,
            isExpanded = cartItemUiModel.isExpanded,
            modifier = Modifier,
            onExpandClick = remember(onUiAction, item) { ItemExpandClickAction(onUiAction, item) },
            onSwiped = remember(onUiAction, item) { ItemSwipedAction(onUiAction, item) },
            onQuantityDecrease = remember(onUiAction, item) { DecreaseQuantityAction(onUiAction, item) },
            onQuantityIncrease = remember(onUiAction, item) { IncreaseQuantityAction(onUiAction, item) },
            onOpenBottomSheet = remember(onUiAction, item) { OpenBottomSheetSelectionAction(onUiAction, item) },
            onShowRestrictionNotification = remember(onUiAction) { ShowNotificationDialogAction(onUiAction) },
            isAgeRestricted = item.ageRestriction > 0,
            isSecured = item.isSecured,
            promotion = item.promotionModel,
            deposit = item.totalDeposit,
            weight = item.weight
        )
        // Drawn after every row, including the last one.
        Divider()
    }
}
