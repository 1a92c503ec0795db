/*
 * Maps each repository coupon state to an activated count and an activated/total label, and falls
 * back to the cached stationary coupons when a state has no content.
 */
package com.zalrelio.crm.business.coupons

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetCouponRowTextUseCase @Inject internal constructor(private val couponsRepository: CouponsRepository) {
    operator fun invoke(): Flow<CouponsModel> =
        couponsRepository.coupons.map { state ->
            val coupons = state.contentOrNull ?: couponsRepository.getCachedStationaryCoupons()
            val activatedCount = coupons.count { it.isActivated() }
            // For example, 3 activated out of 8 gives 3/8, and an empty list gives 0/0.
            CouponsModel(activatedCount, "$activatedCount/${coupons.size}")
        }

    data class CouponsModel internal constructor(val activatedCouponsCount: Int, val couponsText: String)
}
