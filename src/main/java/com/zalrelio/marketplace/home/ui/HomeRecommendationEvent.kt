/*
 * Closed set of events for the home recommendations screen, so a when over them can cover every
 * case without an else branch.
 */
package com.zalrelio.marketplace.home.ui

sealed class HomeRecommendationEvent {
    object OnInit: HomeRecommendationEvent()
    data class OnRecommendationClicked(val id: String): HomeRecommendationEvent()
    object OnRecommendationsCleared: HomeRecommendationEvent()
    /**
     * Carries the recommender id, its position and its label together in one event.
     */
    data class OnTrackSelectedRecommender(val id: String, val pos: Int, val label: String): HomeRecommendationEvent()
    data class OnTrackRecommenders(val list: List<Int>, val listName: String): HomeRecommendationEvent()
    data class OnWishlistClicked(val isChecked: Boolean, val offerId: String, val label: String, val location: String): HomeRecommendationEvent()
}
