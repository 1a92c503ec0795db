/*
 * Suspending call that changes a coupon's status by coupon or exchange-rule number; its answer may
 * be null.
 */
package com.zalrelio.marketplace.api.coupons.data.repository

import com.zalrelio.marketplace.api.coupons.data.model.CouponModifyResponse

interface MarketplaceCouponsRepository {
    suspend fun modifyCoupons(status: String, couponNumber: String?, exchangeRuleNumber: String?): CouponModifyResponse?
}
