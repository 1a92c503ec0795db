/*
 * Gson reads the best_sellers_recommendations array into items, one entry per category group.
 */
package com.zalrelio.marketplace.home.network

import com.google.gson.annotations.SerializedName

data class BestSellersRecommendationsResponse(
    @SerializedName("best_sellers_recommendations") val items: List<BestSellersRecommendationsDto>
)
