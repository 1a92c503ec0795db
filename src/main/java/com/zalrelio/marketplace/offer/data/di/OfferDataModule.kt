/*
 * Wires the offer data layer by hand with constructor calls. The fetcher wraps the marketplace
 * API, and the response mapper combines the seller and shipping mappers. The repository takes
 * both, so a caller must build the fetcher and mapper before asking for it.
 */
package com.zalrelio.marketplace.offer.data.di

import com.zalrelio.marketplace.common.offer.data.OfferResponseMapper
import com.zalrelio.marketplace.common.offer.data.SellerResponseMapper
import com.zalrelio.marketplace.common.offer.network.ShippingResponseMapper
import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.marketplace.offer.data.OffersFetcher
import com.zalrelio.marketplace.offer.data.OffersRepositoryImpl
import com.zalrelio.marketplace.offer.domain.OffersRepository

/**
 * Each provider builds a new instance on every call; nothing here caches, so sharing an instance
 * is up to the caller.
 */
class OfferDataModule {

    fun provideOffersRepository(
        offerResponseMapper: OfferResponseMapper,
        offersFetcher: OffersFetcher
    ): OffersRepository =
        OffersRepositoryImpl(
            offerResponseMapper = offerResponseMapper,
            offersFetcher = offersFetcher
        )

    fun provideOfferResponseMapper(
        sellerResponseMapper: SellerResponseMapper,
        shippingResponseMapper: ShippingResponseMapper
    ): OfferResponseMapper =
        OfferResponseMapper(
            sellerResponseMapper = sellerResponseMapper,
            shippingResponseMapper = shippingResponseMapper
        )

    fun provideOffersFetcher(marketplaceApi: MarketplaceApi): OffersFetcher =
        OffersFetcher(marketplaceApi)

    /**
     * No constructor call here: ShippingResponseMapper is a Kotlin object, so every call returns
     * the same single instance.
     */
    fun provideShippingResponseMapper(): ShippingResponseMapper = ShippingResponseMapper
}
