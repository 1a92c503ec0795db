/*
 * Returns the coupon repository's flow of activated coupons directly, adding no transformation or
 * error handling of its own.
 */
package com.zalrelio.xtra.domain.usecase.activated_benefits

import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.domain.repository.XtraCouponRepository
import kotlinx.coroutines.flow.Flow

class GetActivatedCouponsUseCase(private val couponRepository: XtraCouponRepository) {

    operator fun invoke(): Flow<List<XtraCoupon>> = couponRepository.getActivatedCoupons()
}
