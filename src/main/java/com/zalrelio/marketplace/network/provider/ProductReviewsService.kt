/*
 * Fetches marketplace product reviews as a suspend call returning Result<ProductReviewsResponse>;
 * each call builds a new MarketplaceProductReviewsFetcher with the held Context and awaits it.
 */
package com.zalrelio.marketplace.network.provider

import android.content.Context
import com.zalrelio.marketplace.network.dto.ProductReviewsResponse
import com.zalrelio.marketplace.network.service.MarketplaceProductReviewsFetcher
import com.zalrelio.network.fetchAsync
import com.zalrelio.network.fetcher.base.Result
import org.androidannotations.api.KotlinOpen

@KotlinOpen
class ProductReviewsService(private val context: Context) {

    suspend fun fetchProductReviews(
        country: String,
        storeId: Int,
        offerId: Int,
        pagingInfo: Int?,
    ): Result<ProductReviewsResponse> {
        // The caller's offerId is sent as the fetcher's productId, and a null pagingInfo is passed
        // through unchanged.
        return MarketplaceProductReviewsFetcher(
            productId = offerId,
            storeId = storeId,
            country = country,
            pagingInfo = pagingInfo,
            context = context
        ).fetchAsync<ProductReviewsResponse>()
    }
}
