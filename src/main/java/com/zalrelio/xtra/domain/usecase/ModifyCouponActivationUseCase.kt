package com.zalrelio.xtra.domain.usecase

import com.zalrelio.common.coupon.XtraCouponActivationEventPublisher
import com.zalrelio.xtra.domain.model.XtraCoupon
import com.zalrelio.xtra.domain.repository.XtraCouponRepository

/**
 * Use case for activating/deactivating coupons.
 * When a coupon gets activated, fetches the loyalty points and publishes
 * an activation-changed event with them.
 */
class ModifyCouponActivationUseCase(
    private val couponRepository: XtraCouponRepository,
    private val getLoyaltyPointsUseCase: GetLoyaltyPointsUseCase,
    private val xtraCouponActivationEventPublisher: XtraCouponActivationEventPublisher
) {

    /**
     * Activates or deactivates a coupon.
     *
     * @param xtraCoupon The coupon to modify
     * @return true if successful, false otherwise
     */
    suspend operator fun invoke(xtraCoupon: XtraCoupon): Boolean {
        // The requested state is the inverse of the coupon's current flag, so the coupon passed in
        // must reflect its state before the toggle.
        val result = couponRepository.modifyCouponActivation(
            xtraCoupon.id,
            !xtraCoupon.isActivated,
            xtraCoupon.exchangeRuleNumber,
            xtraCoupon.channel
        )

        // An event is published only when this call activated a coupon. Deactivations and failed
        // calls publish nothing.
        if (result && !xtraCoupon.isActivated) {
            // A failure while fetching points doesn't fail the activation. The event is then
            // published with null points.
            val loyaltyPoints = runCatching { getLoyaltyPointsUseCase() }.getOrNull()
            xtraCouponActivationEventPublisher.publishActivationChanged(loyaltyPoints)
        }

        return result
    }
}
