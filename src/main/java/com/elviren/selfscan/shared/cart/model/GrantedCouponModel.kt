/*
 * Holds how many coupons were granted, as referenced by Cart.grantedCoupon.
 */
package com.elviren.selfscan.shared.cart.model

import androidx.compose.runtime.Stable

@Stable
data class GrantedCouponModel(
    val quantity: Int
)
