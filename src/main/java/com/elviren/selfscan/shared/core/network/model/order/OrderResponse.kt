/*
 * Serializable holder with a single field, the order's id as a string.
 */
package com.elviren.selfscan.shared.core.network.model.order

import kotlinx.serialization.Serializable

@Serializable
data class OrderResponse(
    val id: String,
)
