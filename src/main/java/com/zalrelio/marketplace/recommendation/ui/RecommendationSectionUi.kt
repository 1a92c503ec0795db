/*
 * Pairs a section's mapped items with the metadata describing the section.
 */
package com.zalrelio.marketplace.recommendation.ui

import com.zalrelio.marketplace.recommendation.model.Recommendation

data class RecommendationSectionUi(
    val items: List<RecommendationUiItem>,
    val info: Info
) {
    /**
     * numberOfItems is filled from the source Recommendation's item count, not from items.
     */
    data class Info(
        val title: SectionTitle,
        val listName: String,
        val label: String,
        val type: Recommendation.Type,
        val numberOfItems: Int,
        val headerType: HeaderType
    )
}
