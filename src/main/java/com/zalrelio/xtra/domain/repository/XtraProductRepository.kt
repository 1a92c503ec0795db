/*
 * Contract for Xtra products: flows for the slider, categories, activated items and a flat list,
 * plus suspend calls to refresh, check staleness, change activation and clear.
 */
package com.zalrelio.xtra.domain.repository

import com.zalrelio.xtra.domain.model.MoreProducts
import com.zalrelio.xtra.domain.model.ProductTabInfo
import com.zalrelio.xtra.domain.model.SliderProducts
import com.zalrelio.xtra.domain.model.XtraProduct
import kotlinx.coroutines.flow.Flow

/** Xtra products by category and for the slider, as XtraProductRepositoryImpl serves them. */
interface XtraProductRepository {
    /**
     * Nullable. XtraProductSliderViewModel treats null as no products with a more count of zero.
     */
    fun getSliderProducts(): Flow<SliderProducts?>

    fun getProductCategories(): Flow<ProductTabInfo>

    suspend fun isDataStale(): Boolean

    fun getActivatedProducts(): Flow<List<XtraProduct>>

    fun getMoreProducts(categoryId: String): Flow<MoreProducts>

    suspend fun refreshProductCategories()

    suspend fun refreshSliderProducts()

    suspend fun modifyProductActivation(productId: String, isActivated: Boolean, exchangeRuleNumber: String?, productType: String): Boolean

    fun getActivatedProductsCount(): Flow<Int>

    /**
     * The list itself may be null, unlike the activated-products list.
     */
    fun getAllProductsFlat(): Flow<List<XtraProduct>?>

    suspend fun clearAllData()
}
