/*
 * Hilt bindings for the seller feature, installed in the singleton component. The repository is
 * built from the API, the seller mapper and the IO dispatcher, and the seller mapper is built from
 * a ReturnPeriodMapper.
 */
package com.zalrelio.marketplace.seller

import android.content.res.Resources
import com.zalrelio.marketplace.common.return_info.data.ReturnPeriodMapper
import com.zalrelio.marketplace.network.service.MarketplaceApi
import com.zalrelio.marketplace.seller.data.ProductSellerRepository
import com.zalrelio.marketplace.seller.data.SellerMapper
import com.zalrelio.marketplace.seller.ui.SellerDetailMapper
import com.zalrelio.util.flow.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * No provider is scoped, so each injection creates a new instance, even though the module is
 * installed in the singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
class SellerModule {

    @Provides
    fun provideProductSellerRepository(
        marketplaceApi: MarketplaceApi,
        sellerMapper: SellerMapper,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): ProductSellerRepository {
        return ProductSellerRepository(marketplaceApi, sellerMapper, ioDispatcher)
    }

    /**
     * Resources must already be bound elsewhere in the graph for this provider to resolve.
     */
    @Provides
    fun provideSellerDetailMapper(
        resources: Resources,
    ): SellerDetailMapper {
        return SellerDetailMapper(resources)
    }

    /**
     * The return type is inferred as SellerMapper, and this binding supplies the repository
     * provider's sellerMapper parameter.
     */
    @Provides
    fun provideSellerMapper(
        returnInfoMapper: ReturnPeriodMapper
    ) = SellerMapper(returnInfoMapper)
}
