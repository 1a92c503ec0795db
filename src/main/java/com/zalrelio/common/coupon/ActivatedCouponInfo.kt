/*
 * Pairs a Coupon with an Int position; CouponState holds one as a nullable field.
 */
package com.zalrelio.common.coupon

import com.zalrelio.common.model.coupon.Coupon

data class ActivatedCouponInfo(val coupon: Coupon, val position: Int)
