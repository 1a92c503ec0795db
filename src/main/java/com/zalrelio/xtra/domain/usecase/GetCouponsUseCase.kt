package com.zalrelio.xtra.domain.usecase

import com.zalrelio.xtra.domain.model.XtraCoupons
import com.zalrelio.xtra.domain.repository.XtraCouponRepository
import kotlinx.coroutines.flow.Flow

/**
 * Use case for observing the customer's Xtra coupons through the coupon repository.
 */
class GetCouponsUseCase(
    private val couponRepository: XtraCouponRepository
) {
    operator fun invoke(): Flow<XtraCoupons> = couponRepository.getCoupons()
}
