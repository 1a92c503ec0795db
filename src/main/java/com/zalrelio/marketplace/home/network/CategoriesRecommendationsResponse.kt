/*
 * Carries sub-category recommendations only as raw ids, next to best-seller items shaped like
 * BestSellersRecommendationsResponse.
 */
package com.zalrelio.marketplace.home.network

import com.google.gson.annotations.SerializedName

data class CategoriesRecommendationsResponse(
    @SerializedName("sub_categories_recommendations") val categoryIds: List<Int>,
    @SerializedName("best_sellers_recommendations") val items: List<BestSellersRecommendationsDto>
)
