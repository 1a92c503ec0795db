/*
 * Broadcasts coupon-activation changes, carrying loyalty points or null, to current collectors
 * over a hot shared flow.
 */
package com.zalrelio.xtra.domain.event

import com.zalrelio.common.coupon.XtraCouponActivationEvent
import com.zalrelio.common.coupon.XtraCouponActivationEventPublisher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

internal class XtraCouponActivationEventPublisherImpl : XtraCouponActivationEventPublisher {
    /**
     * No replay and one buffer slot: tryEmit never suspends, late collectors miss earlier events,
     * and an emit while the slot is still full is dropped.
     */
    private val _events = MutableSharedFlow<XtraCouponActivationEvent>(extraBufferCapacity = 1)
    override val events: SharedFlow<XtraCouponActivationEvent> = _events

    override fun publishActivationChanged(loyaltyPoints: Int?) {
        _events.tryEmit(
            XtraCouponActivationEvent(loyaltyPoints = loyaltyPoints),
        )
    }
}
