package com.zalrelio.marketplace.remote_config.domain

import androidx.navigation.NavDirections
import com.zalrelio.marketplace.NavGraphDirections
import com.zalrelio.marketplace.search.ui.SearchWebViewType

/**
 * Provides the Directions object used to navigate to the search view
 */
@Deprecated("will always return the WebView implementation")
object GetSearchViewNavDirectionsUseCase {

    /**
     * Always builds a SearchResult destination for the term; no other search view type is
     * returned.
     */
    operator fun invoke(term: String): NavDirections {
        return NavGraphDirections.actionLaunchSearchResults(SearchWebViewType.SearchResult(term))
    }

}
