/*
 * Recommendation entries plus a total; the list may be null.
 */
package com.zalrelio.marketplace.recommendation.network

data class RecommendationListResponse(
    val recommendations: List<RecommendationEntry>?,
    val total: Int
)
