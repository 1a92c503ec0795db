/*
 * Serializable record that carries a single coupon quantity.
 */
package com.elviren.selfscan.shared.core.database.model.cart

import kotlinx.serialization.Serializable

@Serializable
data class GrantedCouponEntity(
    val couponQuantity: Int,
)
