/*
 * Pairs a ProductCategory with the cards built for it and derives display flags from both. The
 * list extensions below flatten, count or scan a list of these categories, and ProductsUIState
 * uses them for screen-wide totals.
 */
package com.zalrelio.xtra.presentation.benefits.products.model

import androidx.compose.runtime.Stable
import com.zalrelio.xtra.domain.model.ProductCategory

@Stable
data class ProductCategoryState(
    val category: ProductCategory,
    val productCards: List<ProductCardState>
) {
    val categoryId: String
        get() = category.categoryId
        
    val categoryName: String
        get() = category.categoryName
        
    val dateRange: String
        get() = category.dateRange
        
    /**
     * Needs both the category's own flag and at least one card, so a category that claims products
     * but has an empty card list counts as empty.
     */
    val hasProducts: Boolean
        get() = category.hasProducts && productCards.isNotEmpty()
        
    val isEmpty: Boolean
        get() = !hasProducts
        
    val moreCount: Int
        get() = category.moreCount
        
    val order: Int
        get() = category.order
        
    /**
     * Reads the category's more-products flag directly and ignores both moreCount and the card
     * list.
     */
    val shouldShowMoreButton: Boolean
        get() = category.hasMoreProducts
}

fun List<ProductCategoryState>.getAllProductCards(): List<ProductCardState> =
    flatMap { it.productCards }

/**
 * Counts built cards, not moreCount; for example, categories holding 2 and 3 cards give 5.
 */
fun List<ProductCategoryState>.getTotalProductCount(): Int =
    sumOf { it.productCards.size }

fun List<ProductCategoryState>.hasAnyProducts(): Boolean =
    any { it.hasProducts }
