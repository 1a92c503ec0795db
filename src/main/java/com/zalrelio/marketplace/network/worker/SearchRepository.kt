/*
 * Defines the marketplace search contract: suspending calls that fetch the filters for a search
 * term and a page of product offers, both with nullable results.
 */
package com.zalrelio.marketplace.network.worker

import com.zalrelio.marketplace.network.dto.FiltersRequest
import com.zalrelio.marketplace.network.dto.FiltersResponse
import com.zalrelio.marketplace.network.dto.SearchProductOfferList

interface SearchRepository {
    /**
     * When omitted, filter is null, sortTypePos is 0 and isFilterChanged is false.
     */
    suspend fun getFilters(filter: List<FiltersRequest>? = null, searchTerm: String): FiltersResponse?
    suspend fun getSearchProducts(
        filter: List<FiltersRequest>? = null, offset: Int, searchTerm: String,
        sortTypePos: Int? = 0, isFilterChanged: Boolean = false
    ): SearchProductOfferList?
}
