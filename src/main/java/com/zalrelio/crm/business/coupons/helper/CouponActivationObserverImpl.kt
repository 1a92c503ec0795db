/*
 * Broadcasts coupon activations, with their loyalty points, to whoever collects
 * couponsActivationObserver; AndroidAnnotations keeps one app-wide instance, so emitters and
 * collectors share the same flow.
 */
package com.zalrelio.crm.business.coupons.helper

import com.zalrelio.common.coupon.CouponActivationEvent
import com.zalrelio.common.coupon.CouponActivationObserver
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
open class CouponActivationObserverImpl : CouponActivationObserver {

    /**
     * No replay and no buffer: emit suspends until current collectors take the event, and an event
     * sent while nobody collects is lost.
     */
    private val _couponsActivationObserver =
            MutableSharedFlow<CouponActivationEvent>()

    override val couponsActivationObserver: SharedFlow<CouponActivationEvent> =
            _couponsActivationObserver

    override suspend fun onCouponsActivated(loyaltyPoints: Int?) {
        _couponsActivationObserver.emit(
                CouponActivationEvent(loyaltyPoints)
        )
    }
}
