package com.zalrelio.marketplace.ui.pdp.data

import com.zalrelio.marketplace.common.product.CategoryMapper
import com.zalrelio.marketplace.model.ProductDetailsMapper
import com.zalrelio.marketplace.model.ProductDetailsRepository
import com.zalrelio.marketplace.model.ProductDetailsRepositoryImpl
import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.marketplace.network.service.ProductSearchFetcher

/**
 * Module to provide dependencies for the data layer.
 */
internal class PdpDataModule {
    /**
     * Provides a ProductDetailsMapper to map product details properties.
     */
    fun provideProductDetailsMapper(categoryMapper: CategoryMapper): ProductDetailsMapper =
        ProductDetailsMapper(
            categoryMapper = categoryMapper
        )

    /**
     * Provides a ProductDetailsRepository to fetch product details.
     */
    fun provideProductDetailsRepository(
        productSearchFetcher: ProductSearchFetcher,
        productDetailsMapper: ProductDetailsMapper
    ): ProductDetailsRepository =
        ProductDetailsRepositoryImpl(
            productSearchFetcher = productSearchFetcher,
            productDetailsMapper = productDetailsMapper
        )

    /**
     * Provides the fetcher for product details, backed by [MarketplaceApi].
     */
    fun provideProductSearchFetcher(
        marketplaceApi: MarketplaceApi
    ): ProductSearchFetcher =
        ProductSearchFetcher(
            marketplaceApi = marketplaceApi
        )
}
