/*
 * Holds Loading or Success, and only Success carries the list of home sections.
 */
package com.zalrelio.marketplace.home.ui

sealed class HomeRecommendationState {
    object Loading: HomeRecommendationState()
    data class Success(val sections: List<HomeSection>): HomeRecommendationState()
}
