/*
 * Serializable option record: item number, integer content and quantity, and a multipack flag, all
 * required.
 */
package com.elviren.selfscan.shared.core.network.model.product

import kotlinx.serialization.Serializable

@Serializable
data class Choice(
    val content: Int,
    val itemNr: String,
    val multipack: Boolean,
    val quantity: Int
)
