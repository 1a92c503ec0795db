/*
 * Serializable cart payload holding only the number of coupons granted.
 */
package com.elviren.selfscan.shared.core.network.model.cart

import kotlinx.serialization.Serializable

@Serializable
data class GrantedCouponData(
    val couponQuantity: Int,
)
