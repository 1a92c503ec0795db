/*
 * Models a cart payload that kotlinx.serialization can encode; callers must supply storeId, items
 * and countryId, while every other field has a default.
 */
package com.elviren.selfscan.shared.core.network.model.cart

import kotlinx.serialization.Serializable

/**
 * If the Json format leaves encodeDefaults off, fields still at their defaults are left out of the
 * encoded output.
 */
@Serializable
data class CartRequest(
    val storeId: String,
    val items: List<CartItemRequest>,
    val loyaltyId: String = "",
    val promotions: List<String> = emptyList(),
    val coupons: List<String> = emptyList(),
    val groupItems: Boolean = true,
    val countryId: String,
    val refreshCustomerPromotions: Boolean = false,
    val resort: Boolean = false,
)
