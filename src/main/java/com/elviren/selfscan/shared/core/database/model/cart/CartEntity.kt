/*
 * Defines the Room table "cart", with one row per cart holding a generated key, the creation time,
 * optional order data and nested totals, promotion and coupons.
 */
package com.elviren.selfscan.shared.core.database.model.cart

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because autoGenerate is set, an id of 0 lets Room assign the key on insert.
 */
@Entity(tableName = "cart")
data class CartEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val creationTimestamp: Long,
    val orderId: String? = null,
    val total: String? = null,
    val totals: List<CartTotalEntity> = emptyList(),
    val promotion: PromotionEntity? = null,
    val grantedCoupons: List<GrantedCouponEntity> = emptyList(),
)
