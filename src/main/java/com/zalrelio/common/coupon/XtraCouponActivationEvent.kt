/*
 * Plain class rather than a data class, so two instances with equal points are still unequal.
 */
package com.zalrelio.common.coupon

class XtraCouponActivationEvent(val loyaltyPoints: Int?)
