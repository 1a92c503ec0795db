/*
 * Holds a nullable recommendation list plus a separate total count.
 */
package com.zalrelio.marketplace.network.dto

data class RecommendationListResponse(
    val recommendations: List<RecommendationResponse>?,
    val total: Int
)
