/*
 * Models a decoded cart payload with line items, a nullable BigDecimal total, and promotion,
 * totals, message and granted-coupon lists.
 */
package com.elviren.selfscan.shared.core.network.model.cart

import com.elviren.selfscan.shared.serialization.BigDecimalNumericSerializer
import java.math.BigDecimal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only items and total have no defaults; the four lists fall back to empty when their keys are
 * absent, and promotions is read from the bffPromotions key.
 */
@Serializable
data class CartResponse(
    val items: List<CartItemResponse>,
    @Serializable(with = BigDecimalNumericSerializer::class) val total: BigDecimal?,
    @SerialName("bffPromotions") val promotions: List<PromotionData> = emptyList(),
    val totals: List<CartTotalData> = emptyList(),
    val messages: List<Message> = emptyList(),
    val grantedCoupons: List<GrantedCouponData> = emptyList()
)
