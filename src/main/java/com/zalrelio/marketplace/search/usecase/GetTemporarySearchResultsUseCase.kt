/*
 * Runs the product search with the fixed limit LIMIT. The term, offset, sort order and filters
 * come from the caller, and the zip code is the one current at call time. No wishlist data is
 * merged in.
 */
package com.zalrelio.marketplace.search.usecase

import com.zalrelio.marketplace.common.zip_code.domain.GetZipCodeUseCase
import com.zalrelio.marketplace.search.data.SearchProductRepository
import com.zalrelio.marketplace.search.model.Filter
import com.zalrelio.marketplace.search.model.SearchResult
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.Flow

class GetTemporarySearchResultsUseCase(
    private val searchProductRepository: SearchProductRepository,
    private val getZipCodeUseCase: GetZipCodeUseCase
) {
    operator fun invoke(
        searchTerm: String,
        offset: Int,
        sortOrder: Int,
        filters: List<Filter>
    ): Flow<RepositoryState<SearchResult>> = searchProductRepository.search(
        searchTerm = searchTerm,
        limit = LIMIT,
        offset = offset,
        sortOrder = sortOrder,
        filters = filters,
        zipCode = getZipCodeUseCase().value
    )

    companion object {
        // Passed as the limit on every call, so callers cannot change it.
        const val LIMIT = 1
    }
}
