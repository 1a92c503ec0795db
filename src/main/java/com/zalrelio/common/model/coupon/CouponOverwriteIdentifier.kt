/*
 * Pairs an optional coupon with an integer position as one value.
 */
package com.zalrelio.common.model.coupon

data class CouponOverwriteIdentifier(val coupon: Coupon?, val position: Int)
