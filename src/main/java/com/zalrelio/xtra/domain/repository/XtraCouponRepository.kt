/*
 * Contract for Xtra coupons: flows to observe them, suspend calls to change activation, refresh or
 * clear.
 */
package com.zalrelio.xtra.domain.repository

import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.domain.model.XtraCoupons
import kotlinx.coroutines.flow.Flow

/** The customer's Xtra coupons, as XtraCouponRepositoryImpl serves them. */
interface XtraCouponRepository {
    suspend fun clearAllData()

    /**
     * CouponToOverwriteUseCase reads the first value of this flow to look for an already active
     * marketplace coupon.
     */
    fun getActivatedCoupons(): Flow<List<XtraCoupon>>

    fun getActivatedCouponsCount(): Flow<Int>

    fun getCoupons(): Flow<XtraCoupons>

    suspend fun modifyCouponActivation(couponId: String, isActivated: Boolean, exchangeRuleNumber: String?, couponType: String): Boolean

    suspend fun refreshCoupons()
}
