/*
 * Network payload for one recommendation, where product is the only non-nullable field.
 */
package com.zalrelio.marketplace.recommendation.network

data class RecommendationResponse(
    val description: String? = null,
    val offer: RecommendationOffer?,
    val product: RecommendationProduct
)
