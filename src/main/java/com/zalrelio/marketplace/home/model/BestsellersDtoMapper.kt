/*
 * Turns the bestsellers response into one BestsellersRecommender per returned category. Each
 * recommendation entry becomes a RecommendationItem built with the held Context. It also converts
 * string category ids into the integer list used for a request.
 */
package com.zalrelio.marketplace.home.model

import android.content.Context
import c4.k
import com.zalrelio.marketplace.home.network.BestSellersRecommendationsResponse
import com.zalrelio.marketplace.recommendation.data.RecommendationMapper
import com.zalrelio.marketplace.recommendation.model.RecommendationItem
import com.zalrelio.marketplace.recommendation.network.RecommendationEntry

class BestsellersDtoMapper(val context: Context) {

    fun toDomain(response: BestSellersRecommendationsResponse): List<BestsellersRecommender> {
        return response.items.map { item ->
            BestsellersRecommender(
                categoryId = item.category.id,
                categoryName = item.category.name,
                categoryTitle = item.category.title,
                items = item.recommendations.toDomain()
            )
        }
    }

    // Ids that cannot be parsed as integers are skipped
    fun toRequestBody(categoryIds: List<String>): List<Int> {
        return categoryIds.mapNotNull { id ->
            k.j(id)
        }
    }

    /**
     * Each entry goes through RecommendationMapper with the constructor's Context, so the result
     * keeps the same order and count as the input.
     */
    private fun List<RecommendationEntry>.toDomain(): List<RecommendationItem> {
        return map { item ->
            RecommendationMapper.toProductRecommendationItem(context, item)
        }
    }

}
