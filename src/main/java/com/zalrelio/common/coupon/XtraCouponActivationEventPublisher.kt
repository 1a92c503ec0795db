/*
 * Exposes a shared flow of Xtra activation events and a non-suspending method that publishes an
 * activation change.
 */
package com.zalrelio.common.coupon

import kotlinx.coroutines.flow.SharedFlow

interface XtraCouponActivationEventPublisher {
    val events: SharedFlow<XtraCouponActivationEvent>

    fun publishActivationChanged(loyaltyPoints: Int?)
}
