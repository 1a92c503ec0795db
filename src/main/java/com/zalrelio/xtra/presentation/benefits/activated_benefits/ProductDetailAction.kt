/*
 * A zero-argument callback that ties a product card's state to detail navigation. Invoking it
 * passes only the product's id.
 */
package com.zalrelio.xtra.presentation.benefits.activated_benefits

import com.zalrelio.xtra.presentation.benefits.products.model.ProductCardState

internal class ProductDetailAction(
    private val onNavigateToProductDetail: (String) -> Unit,
    private val productState: ProductCardState,
) : (() -> Unit) {
    override fun invoke() {
        onNavigateToProductDetail(productState.product.id)
    }
}
