package com.zalrelio.marketplace.home.model

import com.zalrelio.marketplace.home.network.BestSellersRecommendationsDto
import com.zalrelio.marketplace.home.network.BestSellersRecommendationsResponse
import com.zalrelio.marketplace.home.network.CategoriesRecommendationsResponse
import com.zalrelio.marketplace.recommendation.data.RecommendationMapper
import com.zalrelio.marketplace.recommendation.model.Recommendation
import com.zalrelio.marketplace.recommendation.model.RecommendationItem
import com.zalrelio.marketplace.recommendation.network.RecommendationEntry

/**
 * Mapper used to convert Bestsellers DTO model to Domain model.
 */
class BestsellersResponseMapper(
    private val recommendationMapper: RecommendationMapper,
) {
    /**
     * This function maps received best sellers recommendations to domain model.
     * @param response received response
     * @return recommendations in domain model
     */
    fun bestSellersToDomain(response: BestSellersRecommendationsResponse) = response.items.toDomain()

    /**
     * This function maps received initial page response to domain model.
     * @param response received response
     * @return initial recommendations in domain model
     */
    fun initialPageToDomain(response: CategoriesRecommendationsResponse) = InitialRecommendations(
        categoryIds = response.categoryIds,
        recommendations = response.items.toDomain()
    )

    /**
     * Each DTO becomes one CATEGORY recommendation, in response order. A null category description
     * becomes an empty string.
     */
    private fun List<BestSellersRecommendationsDto>.toDomain(): List<Recommendation> =
        map { item ->
            Recommendation(
                items = item.recommendations.toDomainItems(),
                title = item.category.title,
                listName = item.category.name,
                label = item.category.description.orEmpty(),
                type = Recommendation.Type.CATEGORY
            )
        }

    /**
     * The index is the entry's position before filtering. If the mapper returns null for entry 1
     * of 3, the kept items carry indices 0 and 2.
     */
    private fun List<RecommendationEntry>.toDomainItems(): List<RecommendationItem> =
        mapIndexedNotNull { index, item -> recommendationMapper.toProductRecommendationItem(index, item) }
}
