package com.zalrelio.marketplace.cart.network

import com.zalrelio.marketplace.network.service.MarketplaceApi

class CartModule {

    /**
     * Each call creates a new repository with its own separate cart count.
     */
    fun provideCartRepository(
        marketplaceApi: MarketplaceApi,
    ): CartRepository =
        CartRepository(marketplaceApi)
}
