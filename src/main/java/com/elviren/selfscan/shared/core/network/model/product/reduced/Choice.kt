/*
 * Serializable record pairing an item number with its content, quantity and multipack flag.
 */
package com.elviren.selfscan.shared.core.network.model.product.reduced

import kotlinx.serialization.Serializable

@Serializable
data class Choice(
    val content: Int,
    val itemNr: String,
    val multipack: Boolean,
    val quantity: Int
)
