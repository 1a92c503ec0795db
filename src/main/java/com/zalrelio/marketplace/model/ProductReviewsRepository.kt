/*
 * Callers start a fetch with getProductReviews and observe its outcome through the StateFlow from
 * getReviews.
 */
package com.zalrelio.marketplace.model

import com.zalrelio.marketplace.network.dto.ProductReviewsResponse
import com.zalrelio.util.flow.RepositoryState
import kotlinx.coroutines.flow.StateFlow

/**
 * Page size sent with every fetch.
 */
internal const val REVIEWS_LIMIT = 10

interface ProductReviewsRepository {
    fun getReviews(): StateFlow<RepositoryState<ProductReviewsResponse>>
    suspend fun getProductReviews(itemId: String, offset: Int, rating: Int?)
}
