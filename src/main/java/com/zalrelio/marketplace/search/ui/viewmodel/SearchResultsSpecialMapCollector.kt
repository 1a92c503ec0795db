/*
 * Receives the numbers collected by SearchResultsSpecialMap and emits one BadgeState per number
 * downstream.
 */
package com.zalrelio.marketplace.search.ui.viewmodel

import com.zalrelio.ui.imageViewWithBadge.BadgeState
import kotlinx.coroutines.flow.FlowCollector

class SearchResultsSpecialMapCollector(
    private val downstream: FlowCollector<BadgeState>
) : FlowCollector<Number> {
    /**
     * toInt truncates fractions, so 2.9 gives a wishlistCounter of 2.
     */
    override suspend fun emit(value: Number) =
        downstream.emit(BadgeState(wishlistCounter = value.toInt()))
}
