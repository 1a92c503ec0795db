package com.zalrelio.marketplace.data.di

import com.zalrelio.marketplace.api.coupons.data.repository.MarketplaceCouponsRepository
import com.zalrelio.marketplace.data.coupon.MarketplaceCouponsRepositoryImpl
import com.zalrelio.marketplace.network.service.MarketplaceApi

class DataModule {
    /**
     * Exposes only the interface type, so callers never depend on the implementation class.
     */
    fun provideMarketplaceCouponsRepository(
        api: MarketplaceApi
    ): MarketplaceCouponsRepository = MarketplaceCouponsRepositoryImpl(api)
}
