/*
 * Holds one choice as a kotlinx-serializable value with no Room annotations of its own.
 */
package com.elviren.selfscan.shared.core.database.model

import kotlinx.serialization.Serializable

@Serializable
data class ChoiceEntity(
    val content: Int,
    val itemNr: String,
    val multipack: Boolean,
    val quantity: Int
)
