/*
 * Holds one typed total entry of a cart.
 */
package com.elviren.selfscan.shared.core.database.model.cart

import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization, savings and total fall back to null when they are absent.
 */
@Serializable
class CartTotalEntity(
    val type: String,
    val savings: String? = null,
    val total: String? = null,
)
