/*
 * Feeds Paging with loyalty history pages keyed by 1-based page number; load maps each repository
 * result to a page or error, and getRefreshKey picks the restart page.
 */
package com.zalrelio.xtra.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalrelio.xtra.domain.model.LoyaltyHistory
import com.zalrelio.xtra.domain.repository.LoyaltyPointsHistoryRepository

class LoyaltyHistoryPagingSource(
    private val loyaltyPointsHistoryRepository: LoyaltyPointsHistoryRepository
) : PagingSource<Int, LoyaltyHistory>() {

    /**
     * Restarts at the page nearest the anchor: a prevKey of 2 gives 3, or, with no prevKey, a
     * nextKey of 4 gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, LoyaltyHistory>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LoyaltyHistory> {
        return try {
            // No key means the initial load, which starts at page 1.
            val page = params.key ?: 1
            when (val loyaltyHistoryPagingData = loyaltyPointsHistoryRepository.getLoyaltyPointsData(page)) {
                is LoyaltyHistoryPagingData.Error -> {
                    LoadResult.Error(Throwable())
                }
                is LoyaltyHistoryPagingData.AvailableItems -> {
                    // A cached list gets no previous key, so paging backward stops there; page 1
                    // never has one.
                    val isPreviousPageExist = loyaltyHistoryPagingData is LoyaltyHistoryPagingData.AvailableItems
                            && !loyaltyHistoryPagingData.isListCached
                            && page > 1

                    // An empty page gives no next key, which ends forward paging.
                    LoadResult.Page(
                        data = loyaltyHistoryPagingData.items,
                        prevKey = if (isPreviousPageExist) page - 1 else null,
                        nextKey = if (loyaltyHistoryPagingData.items.isNotEmpty()) page + 1 else null
                    )
                }
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
