/*
 * Serializable message details; quantity defaults to zero and itemRefs to an empty list.
 */
package com.elviren.selfscan.shared.core.network.model.cart

import kotlinx.serialization.Serializable

@Serializable
data class MessageDetails(
    val quantity: Int = 0,
    val itemRefs: List<String> = listOf(),
)
