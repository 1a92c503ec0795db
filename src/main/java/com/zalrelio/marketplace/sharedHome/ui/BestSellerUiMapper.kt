/*
 * Turns domain recommendations into best-seller section UI models, one section per input and in
 * the same order, so an empty input gives an empty list.
 */
package com.zalrelio.marketplace.sharedHome.ui

import android.content.res.Resources

import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.recommendation.model.Recommendation
import com.zalrelio.marketplace.recommendation.ui.RecommendationSectionUi
import com.zalrelio.marketplace.recommendation.ui.RecommendationUiMapper

class BestSellerUiMapper(
    private val resources: Resources,
    private val recommendationUiMapper: RecommendationUiMapper
) {

    /**
     * The title is the same localized string for every section, and type is fixed to BESTSELLER
     * whatever the input is. categoryLink is filled from the recommendation's title. totalCount
     * counts the domain items, so 5 items give 5, rather than counting the mapped UI list.
     */
    private fun toInfo(recommendationItem: Recommendation): RecommendationSectionUi.Info {
        return RecommendationSectionUi.Info(
            title = resources.getString(R.string.mp_teaser_bestseller_title),
            categoryName = recommendationItem.listName,
            categoryLink = recommendationItem.title,
            type = Recommendation.Type.BESTSELLER,
            totalCount = recommendationItem.items.size
        )
    }

    fun toBestSellers(recommendations: List<Recommendation>): List<RecommendationSectionUi> {
        // Items go through RecommendationUiMapper while the header info is built locally, and the
        // two are paired into one section.
        return recommendations.map { recommendation ->
            val recommendationUiList =
                recommendationUiMapper.toRecommendationUiList(recommendation.items)

            val info = toInfo(recommendation)
            RecommendationSectionUi(recommendationUiList, info)
        }
    }
}
