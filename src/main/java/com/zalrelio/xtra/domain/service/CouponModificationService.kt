package com.zalrelio.xtra.domain.service

import com.zalrelio.xtra.data.remote.model.CouponModificationResult
import com.zalrelio.xtra.domain.model.XtraCoupon

/** Activates or deactivates (earns or burns) one coupon at its back end, as CouponModificationServiceImpl does. */
interface CouponModificationService {
    suspend fun modifyCoupon(coupon: XtraCoupon): Result<CouponModificationResult>
}
