/*
 * Holds one category's id, name and title together with its mapped recommendation items.
 */
package com.zalrelio.marketplace.home.model

import com.zalrelio.marketplace.recommendation.model.RecommendationItem

data class BestsellersRecommender(
    val categoryId: String,
    val categoryName: String,
    val categoryTitle: String,
    val items: List<RecommendationItem>
)
