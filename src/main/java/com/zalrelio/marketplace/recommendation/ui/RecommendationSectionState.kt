/*
 * A recommendation section is failed, loading, or showing content; only Content carries mapped
 * data.
 */
package com.zalrelio.marketplace.recommendation.ui

sealed class RecommendationSectionState {
    object Error : RecommendationSectionState()
    object Loading : RecommendationSectionState()

    data class Content(val recommendations: RecommendationSectionUi) : RecommendationSectionState()
}
