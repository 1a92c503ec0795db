package com.zalrelio.xtra.presentation.benefits.more_benefits.detail.brand.model

import com.zalrelio.xtra.domain.model.XtraBrandCoupon
import com.zalrelio.xtra.presentation.benefits.more_benefits.detail.model.BenefitDetailsEvent

/**
 * User intents specific to brand-coupon details.
 */
sealed interface BrandCouponDetailEvent {

    /**
     * Delegates shared benefit-detail events.
     */
    data class Shared(val event: BenefitDetailsEvent) : BrandCouponDetailEvent

    /**
     * Requests a change to the coupon's activation.
     */
    data class ModifyActivation(val coupon: XtraBrandCoupon) : BrandCouponDetailEvent
}
