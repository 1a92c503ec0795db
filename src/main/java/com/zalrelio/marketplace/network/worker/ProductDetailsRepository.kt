/*
 * Declares suspending lookups for a product and for one page of its reviews. Callers must handle a
 * null response.
 */
package com.zalrelio.marketplace.network.worker

import com.zalrelio.marketplace.network.dto.ProductReviewsResponse
import com.zalrelio.marketplace.network.dto.ProductWithOfferResponse

interface ProductDetailsRepository {

    suspend fun getProduct(
        id: String
    ): ProductWithOfferResponse?

    suspend fun getProductReviews(id: String, offset: Int): ProductReviewsResponse?
}
