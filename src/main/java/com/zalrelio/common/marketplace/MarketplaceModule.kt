package com.zalrelio.common.marketplace

import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.common.store.domain.StoreRepository

/**
 * Builds the use case from the two repositories it needs, with no caching, so each call returns a
 * new instance.
 */
class MarketplaceModule {
    fun provideGetMarketplaceEnableUseCase(
        storeRepository: StoreRepository,
        getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase
    ): GetMarketplaceEnabledUseCase {
        return GetMarketplaceEnabledUseCase(storeRepository, getHomeStoreCountryCodeUseCase)
    }
}
