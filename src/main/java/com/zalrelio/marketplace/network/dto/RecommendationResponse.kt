/*
 * Pairs a recommended product with an optional offer and description.
 */
package com.zalrelio.marketplace.network.dto

data class RecommendationResponse(
    val description: String? = null,
    val offer: RecommendationOffer?,
    val product: RecommendationProduct
)
