/*
 * Fetches review pages from ProductReviewsService and publishes each outcome into one shared
 * RepositoryFlow exposed by getReviews. Every call first sets Loading and then replaces it with
 * Content or Error, so collectors see those states in that order. Concurrent calls all write to
 * the same flow, so the one that finishes last sets the final state.
 */
package com.zalrelio.marketplace.model

import com.zalrelio.marketplace.network.dto.ProductReviewsResponse
import com.zalrelio.marketplace.network.provider.ProductReviewsService
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.util.flow.RepositoryState
import com.zalrelio.util.flow.RepositoryFlow
import kotlinx.coroutines.flow.StateFlow

class ProductReviewsRepositoryImpl(val service: ProductReviewsService) :
    ProductReviewsRepository {

    private val _reviews = RepositoryFlow<ProductReviewsResponse>()

    /**
     * A result that is neither Success nor Error leaves the state unchanged, so it stays Loading.
     */
    private fun onReviewsFetched(data: Result<ProductReviewsResponse>) {
        if (data is Result.Success) {
            _reviews.value = RepositoryState.Content(data.data)
        } else if (data is Result.Error) {
            // A null error is replaced with a generic Throwable, so Error always carries one.
            _reviews.value =
                RepositoryState.Error(error = data.error ?: Throwable("Unknown error"))
        }
    }

    /**
     * api for product reviews
     * @param itemId item id
     * @param offset paging offset
     * @param rating rating to filter by, or null for all ratings
     */
    override suspend fun getProductReviews(itemId: String, offset: Int, rating: Int?) {
        _reviews.value = RepositoryState.Loading()
        val result = service.fetchProductReviews(itemId, offset, REVIEWS_LIMIT, rating)
        onReviewsFetched(result)
    }

    /**
     * Returns _reviews itself, typed as a read-only StateFlow.
     */
    override fun getReviews(): StateFlow<RepositoryState<ProductReviewsResponse>> = _reviews
}
