/*
 * Sealed set of home screen inputs: startup, recommendation clearing and clicks, wishlist toggles
 * with a checked flag, and tracking calls carrying ids, list names or positions.
 */
package com.zalrelio.marketplace.ui.home.viewmodel

sealed class HomeEvent {
    object OnInit : HomeEvent()
    object OnRecommendationsCleared : HomeEvent()
    data class OnRecommendationClicked(val id: String) : HomeEvent()
    data class OnWishlistClicked(val isChecked: Boolean, val offerId: String) : HomeEvent()
    data class OnTrackRecommenders(val list: List<Int>, val listName: String) : HomeEvent()
    data class OnTrackSelectedRecommender(val id: String, val pos: Int) : HomeEvent()
}
