/*
 * Counts the coupons that IsCouponActivatedUseCase reports as activated; an empty list gives zero.
 */
package com.zalrelio.common.model.coupon

import javax.inject.Inject

class GetActivatedCouponCountUseCase @Inject constructor(private val isCouponActivatedUseCase: IsCouponActivatedUseCase) {

    operator fun invoke(coupons: List<Coupon>): Int = coupons.count { isCouponActivatedUseCase.invoke(it) }
}
