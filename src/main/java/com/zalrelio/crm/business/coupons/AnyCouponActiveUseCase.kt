/*
 * Reports whether at least one cached stationary coupon counts as activated, by filtering the
 * repository's cached stationary list through the injected activation check.
 */
package com.zalrelio.crm.business.coupons

import com.zalrelio.common.model.coupon.IsCouponActivatedUseCase
import javax.inject.Inject

class AnyCouponActiveUseCase @Inject constructor(private val isCouponActivatedUseCase: IsCouponActivatedUseCase,
                             private val couponsRepository: CouponsRepository) {
    operator fun invoke(): Boolean {
        val cachedStationaryCoupons = couponsRepository.getCachedStationaryCoupons()
        val activeCoupons = cachedStationaryCoupons.filter { isCouponActivatedUseCase(it) }
        // An empty cache yields false.
        return !activeCoupons.isEmpty()
    }
}
