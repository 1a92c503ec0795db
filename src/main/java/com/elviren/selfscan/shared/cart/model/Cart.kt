/*
 * Groups a cart's total price and items with optional totals, promotion and coupon, which are
 * absent by default.
 */
package com.elviren.selfscan.shared.cart.model

import androidx.compose.runtime.Stable

@Stable
data class Cart(
    val total: Price,
    val items: List<Item>,
    val totals: List<CartTotal> = emptyList(),
    val promotion: PromotionModel? = null,
    val grantedCoupon: GrantedCouponModel? = null
)
