/*
 * Loads a product, optionally for a given offer, and returns any thrown exception as a failed
 * Result.
 */
package com.zalrelio.marketplace.network.service

import com.zalrelio.marketplace.network.dto.ProductWithOfferResponse

class ProductSearchFetcher(private val marketplaceApi: MarketplaceApi) {
    suspend operator fun invoke(productId: String, offerId: String?): Result<ProductWithOfferResponse> = runCatching {
        marketplaceApi.getProduct(productId, offerId)
    }
}
