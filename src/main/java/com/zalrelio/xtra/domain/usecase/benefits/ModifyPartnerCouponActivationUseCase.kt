/*
 * Forwards a partner coupon id to the repository's activation call; unlike the brand case, no
 * target state is sent.
 */
package com.zalrelio.xtra.domain.usecase.benefits

import com.zalrelio.xtra.domain.repository.XtraBenefitsRepository

class ModifyPartnerCouponActivationUseCase(
    private val benefitsRepository: XtraBenefitsRepository
) {
    suspend operator fun invoke(couponId: String): Boolean {
        return benefitsRepository.modifyPartnerCouponActivation(couponId)
    }
}
