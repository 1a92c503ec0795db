/*
 * One-off search results events: an error, going back, navigating by NavDirections, a wishlist
 * failure, or opening the selection screen for one filter's key and name.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

import androidx.navigation.NavDirections

sealed class SearchResultsEffect {
    object ShowError : SearchResultsEffect()
    object NavigateBack : SearchResultsEffect()

    data class Navigate(val navDirections: NavDirections) : SearchResultsEffect()

    object AddToWishlistError : SearchResultsEffect()

    data class NavigateToFilterSelection(
        val filterKey: String,
        val filterName: String
    ) : SearchResultsEffect()
}
