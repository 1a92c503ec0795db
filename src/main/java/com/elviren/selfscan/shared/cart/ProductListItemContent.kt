/*
 * Draws one cart row of a lazy list. It reads the row model at the given index, maps the item's
 * prices, deposit and flags into a product row, and hands each row event to a small action object
 * that turns it into a CartUiAction for onUiAction. A divider follows each row.
 */
package com.elviren.selfscan.shared.cart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.elviren.selfscan.shared.cart.components.ProductRow
import com.elviren.selfscan.shared.cart.components.ProductRowCallbacks
import com.elviren.selfscan.shared.cart.components.ProductRowFlags
import com.elviren.selfscan.shared.cart.components.ProductRowPriceDetails
import com.elviren.selfscan.shared.ui.common.components.Divider

/**
 * The index passed to invoke must lie within items, since an index outside the list throws.
 */
internal class ProductListItemContent(
    private val items: List<CartItemUiModel>,
    private val onUiAction: (CartUiAction) -> Unit
) {

    /**
     * The remember calls below are bound to this row's place in composition, so each row keeps its
     * own action objects.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val cartItemUiModel = items[index]
        // Age info shows for any ageRestriction above zero, e.g. 18 shows it while 0 hides it.
        val item = cartItemUiModel.item

        // Each action survives recomposition and is rebuilt only when onUiAction or the item
        // changes by equality, so the row does not get fresh callbacks on every pass; the dialog
        // action is keyed on onUiAction alone because it holds no item.
        ProductRow(
            itemId = item.id,
            barcode = item.barcode,
            productName = item.description,
            priceDetails = ProductRowPriceDetails(
                singlePrice = item.unitPrice,
                totalPrice = item.totalPrice,
                quantity = item.quantity,
                deposit = item.deposit.toProductRowDeposit(),
                weight = item.weight,
            ),
            callbacks = ProductRowCallbacks(
                onExpandClick = remember(onUiAction, item) { ItemExpandClickAction(onUiAction, item) },
                onDecreaseQuantityClick = remember(onUiAction, item) { DecreaseQuantityAction(onUiAction, item) },
                onIncreaseQuantityClick = remember(onUiAction, item) { IncreaseQuantityAction(onUiAction, item) },
                onChangeQuantityClick = remember(onUiAction, item) { OpenBottomSheetSelectionAction(onUiAction, item) },
                onShowNotificationDialog = remember(onUiAction) { ShowNotificationDialogAction(onUiAction) },
            ),
            flags = ProductRowFlags(
                isExpanded = cartItemUiModel.isExpanded,
                showAgeRestrictedInfo = item.ageRestriction > 0,
                showSecuredInfo = item.isSecured,
                isEmptyCrate = item.isEmptyCrate,
                isScaleItem = item.isScaleItem,
                isDiscountLabel = item.isDiscountLabelItem,
                isFreeOfCharge = item.isFreeOfCharge,
                preventQuantityChange = item.preventQuantityChange,
            ),
            modifier = Modifier,
            onSwiped = remember(onUiAction, item) { ItemSwipedAction(onUiAction, item) },
            model = item.promotionModel,
        )
        // Drawn after every row, the last one included.
        Divider()
    }
}
