/*
 * Contract for brand and partner coupons: flows to observe them, suspend calls that change
 * activation and return a Boolean, and calls to refresh or clear.
 */
package com.zalrelio.xtra.domain.repository

import com.zalrelio.xtra.domain.model.XtraBenefits
import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import kotlinx.coroutines.flow.Flow

/** Partner and brand coupons (the "more benefits"), as XtraBenefitsRepositoryImpl serves them. */
interface XtraBenefitsRepository {
    suspend fun clearAllData()

    fun getActivatedBrandCoupons(): Flow<List<XtraBrandCoupon>>

    fun getActivatedBrandCouponsCount(): Flow<Int>

    fun getBenefits(): Flow<XtraBenefits>

    suspend fun modifyBrandCouponActivation(couponId: String, isActivated: Boolean, exchangeRuleNumber: String?): Boolean

    /**
     * A partner coupon takes only its id, with no activation flag or exchange rule.
     */
    suspend fun modifyPartnerCouponActivation(couponId: String): Boolean

    suspend fun refreshBenefits()
}
