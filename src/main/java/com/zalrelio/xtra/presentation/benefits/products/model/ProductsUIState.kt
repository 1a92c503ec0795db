/*
 * Holds the state of the products screen: loading, error, empty and disclaimer fields beside the
 * category list. Its totals are recomputed from the categories through the list extensions on
 * every read.
 */
package com.zalrelio.xtra.presentation.benefits.products.model

data class ProductsUIState(
    val legalHeadlineDisclaimer: String? = null,
    val productCategories: List<ProductCategoryState> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val isEmpty: Boolean = false,
    val disclaimer: String? = null
) {
    /**
     * True for any non-empty category list, even when no category has cards; hasAnyProducts is the
     * check that looks at cards.
     */
    val hasCategories: Boolean
        get() = productCategories.isNotEmpty()
        
    val totalProductCount: Int
        get() = productCategories.getTotalProductCount()
        
    val hasAnyProducts: Boolean
        get() = productCategories.hasAnyProducts()
        
    val allProductCards: List<ProductCardState>
        get() = productCategories.getAllProductCards()
}
