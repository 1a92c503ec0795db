/*
 * Lists, as one closed set, the lifecycle, page-load, click and saved-state events of a
 * search-results web view; events without data are singleton objects, the rest data classes
 * compared by value.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

import com.zalrelio.marketplace.search.ui.SearchWebViewType

/**
 * Being sealed, a when over these events can be exhaustive without an else branch.
 */
sealed class SearchResultsWebViewEvent {
    data class OnCreate(val searchWebViewType: SearchWebViewType): SearchResultsWebViewEvent()
    object OnFirstInteractionPoint: SearchResultsWebViewEvent()
    data class OnManualCookieAdded(val cookie: String?): SearchResultsWebViewEvent()
    object OnLoadUrlCalled: SearchResultsWebViewEvent()
    object OnPageLoadFinished: SearchResultsWebViewEvent()
    data class OnManualUrlAdded(val url: String?): SearchResultsWebViewEvent()
    object OnBackClicked: SearchResultsWebViewEvent()
    object OnCartClicked: SearchResultsWebViewEvent()
    object OnGoToMPHomepageClicked: SearchResultsWebViewEvent()
    data class OnPageViewed(val payload: String) : SearchResultsWebViewEvent()
    data class OnProductClicked(val data: String) : SearchResultsWebViewEvent()
    data class OnPageLoadStarted(val url: String?) : SearchResultsWebViewEvent()
    /**
     * Both fields are non-null here, unlike the nullable url of OnPageLoadStarted and
     * OnManualUrlAdded.
     */
    data class OnResourceLoadError(val url: String, val errorDescription: String): SearchResultsWebViewEvent()
    object OnRetryClicked : SearchResultsWebViewEvent()
    object OnSearchClicked : SearchResultsWebViewEvent()
    data class OnSaveWebViewState(val webViewState: WebViewState) : SearchResultsWebViewEvent()
}
