/*
 * Reports an impression of a search result to the view model's tracking repository, like the click
 * action but through trackImpression.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

import com.zalrelio.marketplace.search.ui.adapter.SearchResultsListItem

/**
 * Track product ad impression
 */
internal class TrackSponsoredProductImpression(
    private val searchResult: SearchResultsListItem.Result,
    private val viewModel: SearchResultsViewModel
) {
    suspend operator fun invoke() {
        // A null mabayaTrackingData skips the call.
        searchResult.mabayaTrackingData?.let { trackingData ->
            viewModel.mabayaTrackingRepository.trackImpression(trackingData)
        }
    }
}
