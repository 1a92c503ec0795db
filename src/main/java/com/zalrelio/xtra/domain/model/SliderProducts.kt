package com.zalrelio.xtra.domain.model

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Data class for slider products with "more" count
 */
@StabilityInferred(parameters = 0)
data class SliderProducts(
    val products: List<XtraProduct>,
    val moreCount: Int,
    val startDate: String? = null,
    val endDate: String? = null,
    val headlineDisclaimer: String? = null
)
