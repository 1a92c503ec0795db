/*
 * Pairs one category with the recommendation entries returned for it.
 */
package com.zalrelio.marketplace.home.network

import com.zalrelio.marketplace.network.dto.Category
import com.zalrelio.marketplace.recommendation.network.RecommendationEntry

data class BestSellersRecommendationsDto(
    val category: Category,
    val recommendations: List<RecommendationEntry>
)
