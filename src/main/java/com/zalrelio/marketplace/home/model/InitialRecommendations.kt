package com.zalrelio.marketplace.home.model

import com.zalrelio.marketplace.recommendation.model.Recommendation

/**
 * Model representing initial recommendations.
 */
data class InitialRecommendations(
    val categoryIds: List<Int>,
    val recommendations: List<Recommendation>
)
