/*
 * Lists the one-off effects a search-results web view can be sent: navigation, reload or
 * manual-URL load, and switching between content, loading and error display.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

import androidx.navigation.NavDirections

/**
 * Being sealed, a when over these effects can be exhaustive without an else branch.
 */
sealed class SearchResultsWebViewEffect {
    data class Navigate(val navDirections: NavDirections) : SearchResultsWebViewEffect()
    data class NavigateToProductDetail(val navDirections: NavDirections) : SearchResultsWebViewEffect()
    object NavigateBackToSearch : SearchResultsWebViewEffect()
    object NavigateBack : SearchResultsWebViewEffect()
    object Reload: SearchResultsWebViewEffect()
    object LoadManualUrl : SearchResultsWebViewEffect()
    data class NavigateToMPHomepage(val isMpHomeWebView: Boolean): SearchResultsWebViewEffect()

    object ShowContent : SearchResultsWebViewEffect()
    object ShowLoading : SearchResultsWebViewEffect()
    data class ShowError(val url: String): SearchResultsWebViewEffect()

}
