package com.zalrelio.xtra.domain.usecase

import javax.inject.Inject
import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.domain.repository.XtraCouponRepository
import kotlinx.coroutines.flow.first

/**
 * Tells whether activating this coupon replaces another one: only one marketplace coupon can be
 * active at a time, so activating a marketplace coupon while another is active overwrites it.
 */
class CouponToOverwriteUseCase @Inject constructor(
    private val couponRepository: XtraCouponRepository
) {
    suspend operator fun invoke(xtraCoupon: XtraCoupon): Boolean {
        if (!xtraCoupon.isMarketplaceCoupon || xtraCoupon.isActivated) return false
        return couponRepository.getActivatedCoupons().first().any { it.isMarketplaceCoupon && it.id != xtraCoupon.id }
    }
}
