/*
 * Fetches one page of a product's reviews, returning any thrown exception as a failed Result
 * instead of propagating it.
 */
package com.zalrelio.marketplace.network.service

import com.zalrelio.marketplace.network.dto.ProductReviewsResponse

class ProductReviewsFetcher(private val marketplaceApi: MarketplaceApi) {
    suspend operator fun invoke(productId: String, limit: Int, offset: Int, rating: Int?): Result<ProductReviewsResponse> =
        runCatching {
            // A null rating is forwarded unchanged.
            marketplaceApi.getProductReviews(productId, limit, offset, rating)
        }
}
