package com.zalrelio.common.model.coupon

import javax.inject.Inject

/**
 * This use case determines if the given coupon is already activated or not
 */
class IsCouponActivatedUseCase @Inject constructor() {
    operator fun invoke(coupon: Coupon) =
        when (coupon.state) {
            // Only these two states count as activated; every other state yields false.
            Coupon.State.ACTIVATED,
            Coupon.State.FIX_ACTIVATED,
            -> true
            else -> false
        }
}
