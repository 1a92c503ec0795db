package com.zalrelio.xtra.domain.model

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Data class for product tab information
 */
@StabilityInferred(parameters = 0)
data class ProductTabInfo(
    val legalHeadlineDisclaimer: String?,
    val productCategories: List<ProductCategory>,
    val disclaimer: String? = null
)
