/*
 * Spin outcome that awards a coupon, carried for dialog display.
 */
package com.zalrelio.crmgames.ui.gameplay

import com.zalrelio.crm.model.CouponEntity

data class CouponPrize(val couponEntity: CouponEntity) : SpinResult()
