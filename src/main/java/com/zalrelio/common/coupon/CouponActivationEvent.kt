/*
 * Carries optional loyalty points and is the element type of the shared flow in
 * CouponActivationObserver.
 */
package com.zalrelio.common.coupon

data class CouponActivationEvent(val loyaltyPoints: Int?)
