/*
 * The result of fetching one loyalty history page: its items and whether the list was cached, or
 * an error.
 */
package com.zalrelio.xtra.data.paging

import com.zalrelio.xtra.domain.model.LoyaltyHistory

sealed class LoyaltyHistoryPagingData {
    data class AvailableItems(
        val items: List<LoyaltyHistory> = emptyList(),
        val isListCached: Boolean
    ) : LoyaltyHistoryPagingData()

    data object Error : LoyaltyHistoryPagingData()
}
