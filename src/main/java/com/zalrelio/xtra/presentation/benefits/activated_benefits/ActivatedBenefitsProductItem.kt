/*
 * Renders one activated product card in a lazy grid cell. It takes the ProductCardState at the
 * given index, sends card taps to product detail navigation and sends the action button to product
 * deactivation. Both handlers are remembered with the item and callback as keys, so recomposing
 * with the same inputs passes ProductCard the same handler objects.
 */
package com.zalrelio.xtra.presentation.benefits.activated_benefits

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.zalrelio.xtra.presentation.benefits.products.model.ProductCardState
import com.zalrelio.xtra.presentation.ui.product.components.card.ProductCard
import com.zalrelio.xtra.presentation.ui.shared.modifier.cardShadow

// Grid item content for an activated product card.
class ActivatedBenefitsProductItem(
    private val items:                     List<ProductCardState>,
    private val onNavigateToProductDetail: (String) -> Unit,
    private val onDeactivateProductClick:  (String) -> Unit,

    ) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // An index outside 0 until items.size throws IndexOutOfBoundsException.
        val item = items[index]

        val onCardClick = remember(onNavigateToProductDetail, item) {
            ProductDetailClick(
            onNavigateToProductDetail = onNavigateToProductDetail,
            item = item,
            )
        }
        val onActionButtonClick = remember(onDeactivateProductClick, item) {
            ProductDeactivateClick(
            onDeactivateProductClick = onDeactivateProductClick,
            item = item,
            )
        }
        val modifier = Modifier
        .fillMaxWidth()
        .cardShadow()
        // Remembered with no keys, so the same selection handler instance is kept while this cell
        // stays in composition.
        val onSelectionChange = remember { ProductSelectionNoOp }
        ProductCard(
        state = item,
        onCardClick = onCardClick,
        onActionButtonClick = onActionButtonClick,
        modifier = modifier,
        onSelectionChange = onSelectionChange,
        )
    }
}
