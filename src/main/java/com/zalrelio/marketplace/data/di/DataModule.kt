/*
 * Hilt module that binds the coupon repository interface to its API-backed implementation in the
 * singleton component.
 */
package com.zalrelio.marketplace.data.di

import com.zalrelio.marketplace.api.coupons.data.repository.MarketplaceCouponsRepository
import com.zalrelio.marketplace.data.coupon.MarketplaceCouponsRepositoryImpl
import com.zalrelio.marketplace.network.service.MarketplaceApi
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

@Module
@InstallIn(SingletonComponent::class)
class DataModule {
    /**
     * No scope annotation, so each injection gets a new implementation wrapping the injected API.
     */
    @Provides
    fun provideMarketplaceCouponsRepository(
        api: MarketplaceApi
    ): MarketplaceCouponsRepository = MarketplaceCouponsRepositoryImpl(api)
}
