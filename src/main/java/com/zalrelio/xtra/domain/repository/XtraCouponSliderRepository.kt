package com.zalrelio.xtra.domain.repository

import com.zalrelio.xtra.domain.model.SliderCoupons
import kotlinx.coroutines.flow.Flow

/** The store and marketplace coupons of the home screen's sliders, as XtraCouponSliderRepositoryImpl serves them. */
interface XtraCouponSliderRepository {
    fun getMarketplaceSliderCoupons(): Flow<SliderCoupons>

    fun getStoreSliderCoupons(): Flow<SliderCoupons>

    suspend fun refreshMarketplaceSliderCoupons()

    suspend fun refreshStoreSliderCoupons()
}
