/*
 * Exposes a shared flow of activation events, plus a suspending callback that takes nullable
 * loyalty points.
 */
package com.zalrelio.common.coupon

import kotlinx.coroutines.flow.SharedFlow

interface CouponActivationObserver {
    val couponsActivationObserver: SharedFlow<CouponActivationEvent>

    suspend fun onCouponsActivated(loyaltyPoints: Int?)
}
