/*
 * Reports a click on a search result to the view model's tracking repository, and suspends, so
 * callers must run it in a coroutine.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

import com.zalrelio.marketplace.search.ui.adapter.SearchResultsListItem

/**
 * Tracks a click on a sponsored product.
 */
internal class TrackSelectedSponsoredProductAction(
    private val item: SearchResultsListItem.Result,
    private val viewModel: SearchResultsViewModel
) {
    suspend operator fun invoke() {
        // Results with null tracking data send nothing.
        item.mabayaTrackingData?.let { trackingData ->
            viewModel.mabayaTrackingRepository.trackClick(trackingData)
        }
    }
}
