/*
 * Converts a Recommendation model into a RecommendationSectionUi. Item conversion is delegated to
 * RecommendationUiMapper, while the section metadata is built here from the caller's title
 * resource, type and header style. toRecommendationSection is the public entry point and calls
 * toInfo on the same model.
 */
package com.zalrelio.marketplace.recommendation.ui

import android.content.res.Resources
import androidx.annotation.StringRes
import com.zalrelio.marketplace.recommendation.model.Recommendation

class RecommendationSectionUiMapper(
    private val resources: Resources,
    private val recommendationUiMapper: RecommendationUiMapper
) {

    /**
     * label takes the model's own title, while the shown title is the caller's string resource, so
     * the two are kept apart.
     */
    private fun toInfo(
        recommendationItem: Recommendation,
        @StringRes sectionTitleRes: Int,
        type: Recommendation.Type,
        headerType: HeaderType
    ): RecommendationSectionUi.Info {
        return RecommendationSectionUi.Info(
            title = SectionTitle.ResourceTitle(sectionTitleRes),
            listName = recommendationItem.listName,
            label = recommendationItem.title,
            type = type,
            numberOfItems = recommendationItem.items.size,
            headerType = headerType
        )
    }

    /**
     * headerType defaults to NONE, so callers omit it for sections without a header.
     */
    fun toRecommendationSection(
        recommendations: Recommendation,
        @StringRes sectionTitleRes: Int,
        type: Recommendation.Type,
        headerType: HeaderType = HeaderType.NONE
    ): RecommendationSectionUi {
        return RecommendationSectionUi(
            items = recommendationUiMapper.toRecommendationUiList(recommendations.items),
            info = toInfo(recommendations, sectionTitleRes, type, headerType)
        )
    }
}
