/*
 * Home screen state: two recommendation lists, each with a loading flag and id set, plus a derived
 * bottom-sheet flag.
 */
package com.zalrelio.marketplace.ui.home.viewmodel

import com.zalrelio.marketplace.recommendation.model.RecommendationItem

data class HomeState(
    val lastSeenRecommendations: List<RecommendationItem> = emptyList(),
    val personalisedRecommendation: List<RecommendationItem> = emptyList(),
    val isLastSeenLoading: Boolean = true,
    val isPersonalisedLoading: Boolean = true,
    val lastSeenRecommendationIds: MutableSet<Int> = mutableSetOf(),
    val personalizedRecommendationIds: MutableSet<Int> = mutableSetOf()
) {
    /**
     * Set at construction, so each copy() recomputes it; a non-empty personalised list that has
     * finished loading shows the sheet even while last-seen is still loading.
     */
    val shouldDisplayBottomSheet: Boolean =
        (lastSeenRecommendations.isNotEmpty() && !isLastSeenLoading) ||
                (personalisedRecommendation.isNotEmpty() && !isPersonalisedLoading)
}
