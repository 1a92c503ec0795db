package com.zalrelio.marketplace.common.product

import android.content.res.Resources
import com.zalrelio.marketplace.common.energylabel.data.EnergyMapper
import com.zalrelio.marketplace.common.product.data.ProductResponseMapper

/**
 * The object mappers are returned as shared singletons; the resource-based mappers are built anew
 * on each call.
 */
class ProductModule {

    fun provideCategoryMapper() = CategoryMapper

    fun provideProductImageMapper() = ProductImageMapper

    fun provideProductResponseMapper(energyMapper: EnergyMapper) = ProductResponseMapper(energyMapper)

    fun provideStockWarningMapper(resources: Resources) = StockWarningMapper(resources)
}
