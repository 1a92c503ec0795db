/*
 * Replaces one active coupon with another by activating couponToActivate through
 * ModifyCouponUseCase, naming couponToDeactivate as the coupon to overwrite. Naming that target
 * lets the activation pass the one-marketplace-coupon limit. Both identifiers are validated before
 * any call is made.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import com.zalrelio.common.facade.CouponEntryPoint
import com.zalrelio.common.facade.CouponTriggerPoint
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.common.model.coupon.CouponOverwriteIdentifier

class OverwriteCouponUseCase(
    val modifyCouponUseCase: ModifyCouponUseCase
) {
    suspend operator fun invoke(
        couponToDeactivate: CouponOverwriteIdentifier,
        couponToActivate: CouponOverwriteIdentifier,
        tabName: String = "",
        source: ModifyCouponUseCase.Source = ModifyCouponUseCase.Source.CRM,
        entryPoint: CouponEntryPoint = CouponEntryPoint.OTHER,
        triggerPoint: CouponTriggerPoint = CouponTriggerPoint.OTHER
    ): Result<Unit> {
        // A position of -1 is treated as unset, the same as a missing coupon.
        if (couponToDeactivate.coupon == null || couponToDeactivate.position == -1) {
            return Result.failure(Exception("Coupon to overwrite is not set"))
        }
        if (couponToActivate.coupon == null || couponToActivate.position == -1) {
            return Result.failure(Exception("Coupon to activate is not set"))
        }

        // No separate deactivation call is made here; the old coupon is only passed along as
        // couponToOverwrite.
        val result = modifyCouponUseCase(
            coupon = couponToActivate.coupon as Coupon,
            activated = false,
            position = couponToActivate.position,
            tabName = tabName,
            source = source,
            entryPoint = entryPoint,
            triggerPoint = triggerPoint,
            couponToOverwrite = couponToDeactivate
        )

        if (result.isSuccess) {
            return Result.success(Unit)
        } else {
            // Any failure from ModifyCouponUseCase, including the consent error, is replaced by
            // this generic exception.
            return Result.failure(Exception("Failed to overwrite coupon"))
        }
    }
}
