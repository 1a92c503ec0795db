/*
 * Hilt module in the singleton component supplying product mappers: object mappers are returned as
 * is, class mappers are built from injected Resources or an EnergyMapper. Providers are unscoped,
 * so each injection builds a new class mapper.
 */
package com.zalrelio.marketplace.common.product

import android.content.res.Resources
import com.zalrelio.marketplace.common.energylabel.data.EnergyMapper
import com.zalrelio.marketplace.common.product.data.ProductResponseMapper
import com.zalrelio.marketplace.model.product.DeliveryResponseMapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ProductModule {

    @Provides
    fun provideCategoryMapper() = CategoryMapper

    @Provides
    fun provideProductImageMapper() = ProductImageMapper

    @Provides
    fun provideProductResponseMapper(energyMapper: EnergyMapper) = ProductResponseMapper(energyMapper)

    @Provides
    fun provideStockWarningMapper(resources: Resources) = StockWarningMapper(resources)

    @Provides
    fun provideDeliveryResponseMapper(resources: Resources) = DeliveryResponseMapper(resources)

    /**
     * Returns the model package's EnergyMapper object, a different type from the one
     * ProductResponseMapper takes.
     */
    @Provides
    fun provideEnergyMapper() = com.zalrelio.marketplace.model.EnergyMapper
}
