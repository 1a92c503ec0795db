/*
 * Hilt provides one app-wide CartRepository, built from the injected MarketplaceApi.
 */
package com.zalrelio.marketplace.cart.network

import com.zalrelio.marketplace.network.service.MarketplaceApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class CartModule {

    /**
     * Singleton scope lets every injector share the repository's in-memory cart count.
     */
    @Provides
    @Singleton
    fun provideCartRepository(
        marketplaceApi: MarketplaceApi,
    ): CartRepository =
        CartRepository(marketplaceApi)
}
