/*
 * Serializable pairing of a scan code string with its description.
 */
package com.elviren.selfscan.shared.core.database.model.product

import kotlinx.serialization.Serializable

@Serializable
data class ScanCodeEntity(
    val scanCode: String,
    val description: String
)
