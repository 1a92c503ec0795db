/*
 * Holds converted recommendation items and their total, both defaulting to empty.
 */
package com.zalrelio.marketplace.model

data class ProductRecommendations(
    val items: List<ProductRecommendationItem> = emptyList(),
    val total: Int = 0
)
