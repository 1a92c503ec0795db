package com.zalrelio.marketplace.search.ui.viewmodel

import com.zalrelio.ui.imageViewWithBadge.BadgeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps an item count to a BadgeState
 * that carries the count.
 */
class SearchResultsSpecialMap(
    private val upstream: Flow<Number>
) :
    Flow<BadgeState> {
    override suspend fun collect(collector: FlowCollector<BadgeState>) {
        // Each upstream count is forwarded as a BadgeState, one per value, in order.
        upstream.collect(SearchResultsSpecialMapCollector(collector))
    }
}
