package com.zalrelio.crm.business.coupons

import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.crm.business.coupons.entity.gson.CouponsUpdatedPointsResponse
import com.zalrelio.crm.model.CouponEntity
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref

/**
 * Any exception thrown here, except cancellation, is caught and returned as a failed Result. On failure the caller's
 * flag is set to false, but it is never set to true, so the caller must initialise it.
 */
internal suspend fun CouponsRepository.modifyCouponResult(
    coupon: Coupon,
    eventType: Coupon.EventType,
    userId: String,
    isActivation: Boolean,
    couponEntity: CouponEntity,
    couponToOverwriteEntity: CouponEntity,
    isCouponModificationSuccessful: Ref.BooleanRef
): Result<CouponsUpdatedPointsResponse?> {
    val status = if (isActivation) 1 else 0

    return runCatching {
        val modifyResponse = if (coupon.targetType != Coupon.TargetType.MARKETPLACE) {
            activateStationaryCoupon(coupon, eventType, userId)
        } else {
            activateMpCoupon(coupon, eventType)
        }

        setCouponStatusInDB(couponEntity, status)
        // The entity being overwritten is always set to status 0, whether this call activates or
        // deactivates.
        setCouponStatusInDB(couponToOverwriteEntity, 0)

        // Points are saved only when the response carries them. The observer still reads the
        // stored points afterwards, so it can see the previous value.
        modifyResponse?.points?.apply {
            loyaltyCustomerManager.saveUpdatedPoints(this)
        }
        val points = loyaltyCustomerManager.loyaltyCustomerPoints
        triggerActivationObserver(isActivation, points)
        modifyResponse
    }.onFailure { error ->
        if (error is CancellationException) throw error
        isCouponModificationSuccessful.element = false
        couponErrorHandler.handle(error, isActivation)
        emitError(error)
    }
}
