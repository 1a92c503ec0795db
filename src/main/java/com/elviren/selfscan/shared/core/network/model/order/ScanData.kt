/*
 * Serializable record pairing cart item requests with store and loyalty ids; every field is
 * required.
 */
package com.elviren.selfscan.shared.core.network.model.order

import com.elviren.selfscan.shared.core.network.model.cart.CartItemRequest
import kotlinx.serialization.Serializable

@Serializable
data class ScanData(
    val items: List<CartItemRequest>,
    val storeId: String,
    val loyaltyId: String
)
