/*
 * Supplies GetMarketplaceEnabledUseCase to the app-wide Hilt graph, building it from the store
 * repository and the home-store country code use case. With no scope annotation, each injection
 * gets a new instance.
 */
package com.zalrelio.common.marketplace

import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.common.store.domain.StoreRepository
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

@Module
@InstallIn(SingletonComponent::class)
class MarketplaceModule {
    @Provides
    fun provideGetMarketplaceEnableUseCase(
        storeRepository: StoreRepository,
        getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase
    ): GetMarketplaceEnabledUseCase {
        return GetMarketplaceEnabledUseCase(storeRepository, getHomeStoreCountryCodeUseCase)
    }
}
