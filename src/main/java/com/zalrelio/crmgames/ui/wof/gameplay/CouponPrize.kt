/*
 * Data class for a spin result that carries a won Coupon.
 */
package com.zalrelio.crmgames.ui.wof.gameplay

import com.zalrelio.common.model.coupon.Coupon

data class CouponPrize(
    val coupon: Coupon
) : SpinResult()
