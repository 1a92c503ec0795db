/*
 * Builds the brand data layer by hand: a BrandMapper wrapping the given AnalyticsItemMapper, and a
 * BrandRepositoryImpl that combines MarketplaceApi with that mapper and is handed out as the
 * BrandRepository interface.
 */
package com.zalrelio.marketplace.brand.data

import com.zalrelio.marketplace.analytics.AnalyticsItemMapper
import com.zalrelio.marketplace.brand.domain.BrandRepository
import com.zalrelio.marketplace.network.service.MarketplaceApi

class BrandDataModule {

    fun provideBrandMapper(analyticsItemMapper: AnalyticsItemMapper): BrandMapper =
        BrandMapper(
            analyticsItemMapper = analyticsItemMapper
        )

    fun provideBrandRepository(
        marketplaceApi: MarketplaceApi,
        brandMapper: BrandMapper
    ): BrandRepository =
        BrandRepositoryImpl(
            marketplaceApi = marketplaceApi,
            brandMapper = brandMapper
        )
}
