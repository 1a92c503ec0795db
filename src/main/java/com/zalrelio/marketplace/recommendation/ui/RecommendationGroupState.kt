/*
 * Pairs one recommendation section's state with the string resource for its group title.
 */
package com.zalrelio.marketplace.recommendation.ui

import androidx.annotation.StringRes

data class RecommendationGroupState(
    val recommendationSectionState: RecommendationSectionState,
    @StringRes val groupTitleRes: Int,
)
