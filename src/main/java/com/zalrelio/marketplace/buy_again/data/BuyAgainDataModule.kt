/*
 * Builds the buy-again objects by hand from their dependencies: the order mapper wraps an offer
 * mapper, the repository takes the API and that order mapper, and the UI mapper takes price and
 * energy mappers. No method here calls another, so the caller must build the order mapper first
 * and pass it into provideBuyAgainRepository.
 */
package com.zalrelio.marketplace.buy_again.data

import com.zalrelio.marketplace.buy_again.domain.BuyAgainRepository
import com.zalrelio.marketplace.buy_again.network.OrderResponseMapper
import com.zalrelio.marketplace.buy_again.ui.viewmodel.BuyAgainMapper
import com.zalrelio.marketplace.common.offer.data.OfferResponseMapper
import com.zalrelio.marketplace.common.price.ui.PriceMapper
import com.zalrelio.marketplace.model.EnergyMapper
import com.zalrelio.marketplace.network.service.MarketplaceApi

class BuyAgainDataModule {
    fun provideBuyAgainRepository(
        marketplaceApi: MarketplaceApi,
        orderResponseMapper: OrderResponseMapper,
    ): BuyAgainRepository {
        return BuyAgainRepositoryImpl(
            marketplaceApi = marketplaceApi,
            orderResponseMapper = orderResponseMapper
        )
    }

    fun provideOrderResponseMapper(offerResponseMapper: OfferResponseMapper): OrderResponseMapper {
        return OrderResponseMapper(offerResponseMapper)
    }

    fun provideBuyAgainMapper(
        priceMapper: PriceMapper,
        energyMapper: EnergyMapper
    ): BuyAgainMapper {
        return BuyAgainMapper(priceMapper, energyMapper)
    }
}
