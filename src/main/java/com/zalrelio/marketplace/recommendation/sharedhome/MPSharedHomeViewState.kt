/*
 * Models a screen as idle, loading, showing one recommendation section, or failed with a message,
 * as a closed set of states.
 */
package com.zalrelio.marketplace.recommendation.sharedhome

import com.zalrelio.marketplace.recommendation.ui.RecommendationSectionUi

sealed class MPSharedHomeViewState {
    object Idle : MPSharedHomeViewState()
    object Loading : MPSharedHomeViewState()
    data class Content(val recommendationsSection: RecommendationSectionUi) : MPSharedHomeViewState()
    data class Error(val message: String) : MPSharedHomeViewState()
}
