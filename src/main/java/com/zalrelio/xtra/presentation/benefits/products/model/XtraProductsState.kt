/*
 * Immutable snapshot of the products screen; every field has a default, so `XtraProductsState()`
 * starts empty, not loading and without error.
 */
package com.zalrelio.xtra.presentation.benefits.products.model

import com.zalrelio.xtra.domain.model.ProductCategory

data class XtraProductsState(
    val legalHeadlineDisclaimer: String? = null,
    val productCategories: List<ProductCategory> = emptyList(),
    val showLoyaltyPointsDialog: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
    val disclaimer: String? = null
)
