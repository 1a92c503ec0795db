/*
 * A zero-argument callback that ties one product card's state to a deactivate handler. Invoking it
 * passes that card's whole product to the handler.
 */
package com.zalrelio.xtra.presentation.benefits.activated_benefits

import com.zalrelio.xtra.domain.model.XtraProduct
import com.zalrelio.xtra.presentation.benefits.products.model.ProductCardState

internal class ProductDeactivateAction(
    private val onDeactivateProductClick: (XtraProduct) -> Unit,
    private val productState: ProductCardState,
) : (() -> Unit) {
    override fun invoke() {
        onDeactivateProductClick(productState.product)
    }
}
