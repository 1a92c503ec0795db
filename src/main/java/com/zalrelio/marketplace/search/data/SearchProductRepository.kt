/*
 * Declares a paged product search by term, sort order, filters and zip code, emitting its result
 * wrapped in repository states over a flow.
 */
package com.zalrelio.marketplace.search.data

import com.zalrelio.marketplace.search.model.Filter
import com.zalrelio.marketplace.search.model.SearchResult
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.Flow

interface SearchProductRepository {

    fun search(
        searchTerm: String,
        limit: Int,
        offset: Int,
        sortOrder: Int,
        filters: List<Filter>,
        zipCode: String
    ): Flow<RepositoryState<SearchResult>>
}
