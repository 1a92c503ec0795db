package com.zalrelio.common.model.coupon

class GetActivatedCouponCountUseCase(private val isCouponActivatedUseCase: IsCouponActivatedUseCase) {

    /**
     * An empty list gives 0; only ACTIVATED and FIX_ACTIVATED coupons count.
     */
    operator fun invoke(coupons: List<Coupon>): Int = coupons.count { isCouponActivatedUseCase.invoke(it) }
}
