/*
 * Implements marketplace search on the filter and product fetchers, mapping each fetcher Result to
 * its data or to null. getSearchProducts keeps the last term and every loaded product in
 * per-instance state, so pages are appended and the full list so far is returned.
 */
package com.zalrelio.marketplace.network.worker

import android.app.Application
import android.util.Log
import com.zalrelio.marketplace.network.dto.FiltersRequest
import com.zalrelio.marketplace.network.dto.FiltersResponse
import com.zalrelio.marketplace.network.dto.SearchFiltersRequestBody
import com.zalrelio.marketplace.network.dto.SearchProductOfferList
import com.zalrelio.marketplace.network.dto.SearchProductOffersRequestBody
import com.zalrelio.marketplace.network.dto.SearchProductWithOfferResponse
import com.zalrelio.marketplace.network.dto.SortType
import com.zalrelio.marketplace.network.service.MarketplaceSearchFiltersFetcher
import com.zalrelio.marketplace.network.service.MarketplaceSearchProductFetcher
import com.zalrelio.network.fetcher.base.Result

class SearchRepositoryImpl(val app: Application?) : SearchRepository {

    /**
     * Holds the last term used; a different next term resets the cache.
     */
    private var searchText: String? = null
    /**
     * Holds the products from all pages since the last reset, in load order.
     */
    private val inMemoryCache = mutableListOf<SearchProductWithOfferResponse?>()

    override suspend fun getFilters(filter: List<FiltersRequest>?, searchTerm: String): FiltersResponse? {
        // Without an Application the call returns null before any request is made.
        val fetcher = MarketplaceSearchFiltersFetcher(
            SearchFiltersRequestBody(
                filter,
                searchTerm
            ), app ?: return null
        )

        return when (val result = retrieveData(fetcher, java.util.List::class.java)) {
            is Result.Success -> result.data
            is Result.Error -> {
                // Filter errors also go to ErrorHandler, unlike product errors.
                ErrorHandler(
                    app.applicationContext,
                    result.error
                ).eval()
                Log.e(TAG, result.error.toString())
                null
            }
        }
    }

    override suspend fun getSearchProducts(
        filter: List<FiltersRequest>?, offset: Int, searchTerm: String,
        sortTypePos: Int?, isFilterChanged: Boolean
    ): SearchProductOfferList? {
        // A different search term, changed filters or a first-page load start a new result list
        if ((!searchText.isNullOrBlank() && !searchText.equals(searchTerm)) || isFilterChanged || offset == 0)
            // Clearing happens before the null-app check.
            inMemoryCache.clear()
        if (app == null) return null
        searchText = searchTerm
        // The page size is always INITIAL_SIZE. A sortTypePos of 0 sends the first SortType name,
        // null sends no sort, and a position past the end throws.
        val fetcher = MarketplaceSearchProductFetcher(
            INITIAL_SIZE, offset, sortType = sortTypePos?.let { SortType.values()[it].name }, SearchProductOffersRequestBody(
                filter,
                searchTerm
            ), app
        )
        return when (val result = retrieveData(fetcher, java.util.List::class.java)) {
            is Result.Success -> {
                // With offset 0 and then 30, the second call returns up to 60 products. Null data
                // skips this block and yields null.
                result.data?.apply {
                    inMemoryCache.addAll(products)
                    return SearchProductOfferList(
                        guessedCategory = guessedCategory,
                        products = inMemoryCache.toList(),
                        searchQuery = searchQuery,
                        total = total
                    )
                }
            }
            is Result.Error -> {
                Log.e(TAG, result.error.toString())
                null
            }
        }
    }
}
