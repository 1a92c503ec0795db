package com.zalrelio.xtra.domain.usecase

import com.zalrelio.xtra.domain.repository.XtraCouponRepository

/**
 * Use case for refreshing coupon data through the coupon repository.
 */
class RefreshCouponsUseCase(
    private val couponRepository: XtraCouponRepository
) {
    /**
     * This refreshes coupons only. Repository exceptions propagate to the caller.
     */
    suspend operator fun invoke() {
        couponRepository.refreshCoupons()
    }
}
