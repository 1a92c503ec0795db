/*
 * Sealed effect type whose only case requests navigation along given NavDirections.
 */
package com.zalrelio.marketplace.search.ui.viewmodel.suggestions

import androidx.navigation.NavDirections

sealed class SearchSuggestionEffect {
    data class Navigate(val navDirections: NavDirections) : SearchSuggestionEffect()
}
