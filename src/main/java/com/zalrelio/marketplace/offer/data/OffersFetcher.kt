/*
 * Fetches a product's offers from the marketplace API, returning any thrown exception as a failed
 * Result.
 */
package com.zalrelio.marketplace.offer.data

import com.zalrelio.marketplace.network.service.MarketplaceApi

class OffersFetcher(
    private val marketplaceApi: MarketplaceApi,
) {
    suspend operator fun invoke(productId: String): Result<OffersResponse> =
        runCatching { marketplaceApi.getOffers(productId) }
}
