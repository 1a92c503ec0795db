/*
 * Joins a product search with the wishlist id stream so that each result item carries a current
 * wishlist flag. combine emits only after both flows have emitted once, then again whenever either
 * emits. The zip code is read once, when invoke is called, so a later zip code change needs a new
 * call. distinctUntilChanged drops any emission equal to the previous one.
 */
package com.zalrelio.marketplace.search.usecase

import com.zalrelio.marketplace.common.zip_code.domain.GetZipCodeUseCase
import com.zalrelio.marketplace.search.data.SearchProductRepository
import com.zalrelio.marketplace.search.model.Filter
import com.zalrelio.marketplace.search.model.SearchResult
import com.zalrelio.marketplace.wishlist.domain.WishlistRepository
import com.zalrelio.util.flow.RepositoryState
import com.zalrelio.util.flow.mapContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class GetSearchResultWithWishlistUseCase(
    private val searchProductRepository: SearchProductRepository,
    private val wishlistRepository: WishlistRepository,
    private val getZipCodeUseCase: GetZipCodeUseCase
) {
    // Marks every search result item whose offer id is on the wishlist
    operator fun invoke(
        searchTerm: String,
        limit: Int,
        offset: Int,
        sortOrder: Int,
        filters: List<Filter>
    ): Flow<RepositoryState<SearchResult>> = combine(
        searchProductRepository.search(
            searchTerm,
            limit,
            offset,
            sortOrder,
            filters,
            getZipCodeUseCase().value
        ),
        wishlistRepository.getWishlistIds()
    ) { state, ids ->
        state.mapContent { content ->
            content.copy(
                items = content.items.map {
                    // Checks each item against ids; for example, ids {7} sets the flag true on the
                    // item with offerId 7 and false on every other item.
                    it.copy(isInWishlist = ids.contains(it.offerId))
                }
            )
        }
    }.distinctUntilChanged()
}
