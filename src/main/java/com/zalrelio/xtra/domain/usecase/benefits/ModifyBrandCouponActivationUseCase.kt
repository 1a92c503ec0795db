/*
 * Asks the repository to change a brand coupon's activation, returning its Boolean reply.
 */
package com.zalrelio.xtra.domain.usecase.benefits

import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import com.zalrelio.xtra.domain.repository.XtraBenefitsRepository

class ModifyBrandCouponActivationUseCase(
    private val benefitsRepository: XtraBenefitsRepository
) {
    // Toggles the coupon's current activation state
    suspend operator fun invoke(xtraBrandCoupon: XtraBrandCoupon): Boolean {
        // The target state is the negation of isActivated, so a coupon with true requests false;
        // the coupon's exchangeRuleNumber is forwarded with it.
        return benefitsRepository.modifyBrandCouponActivation(
            xtraBrandCoupon.id,
            !xtraBrandCoupon.isActivated,
            xtraBrandCoupon.exchangeRuleNumber
        )
    }
}
