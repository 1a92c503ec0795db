/*
 * Turns recommendation repository states into product-page recommendation sections, at most one
 * per state, keeping the input order. toRecommendations walks the list and hands each state to
 * toPdpRecommendation, adding only the non-null results.
 */
package com.zalrelio.marketplace.model.product

import com.zalrelio.marketplace.model.PdpSection
import com.zalrelio.marketplace.recommendation.model.Recommendation
import com.zalrelio.marketplace.recommendation.ui.RecommendationUiMapper
import com.zalrelio.util.flow.RepositoryState

class PdpRecommendationMapper(
    private val recommendationUiMapper: RecommendationUiMapper
) {

    private fun toPdpRecommendation(recommendationState: RepositoryState<Recommendation>): PdpSection.Recommendations? {
        return when (recommendationState) {
            is RepositoryState.Content -> {
                // Loaded content with no items produces no section. A loading state becomes a
                // placeholder, and any other state is dropped.
                if (recommendationState.content.items.isNotEmpty()) {
                    PdpSection.Recommendations.Content(
                        title = recommendationState.content.title,
                        recommendations = recommendationUiMapper.toRecommendationUiList(recommendationState.content.items),
                        impressionName = recommendationState.content.label,
                        listName = recommendationState.content.listName,
                        type = recommendationState.content.type
                    )
                } else {
                    null
                }
            }
            is RepositoryState.Loading -> PdpSection.Recommendations.Loading
            else -> null
        }
    }

    fun toRecommendations(recommendations: List<RepositoryState<Recommendation>>): List<PdpSection.Recommendations> {
        val pdpRecommendations = mutableListOf<PdpSection.Recommendations>()

        // E.g. the states [Loading, Content with no items, Content with two items] give [Loading,
        // Content].
        recommendations.forEach {
            toPdpRecommendation(it)?.let { pdpRecommendation ->
                pdpRecommendations.add(pdpRecommendation)
            }
        }
        return pdpRecommendations
    }
}
