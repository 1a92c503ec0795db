/*
 * Pairs a scan code string with its text description for serialization.
 */
package com.elviren.selfscan.shared.core.network.model.product

import kotlinx.serialization.Serializable

/**
 * Serialized keys match the property names.
 */
@Serializable
data class ScanCode(
    val description: String,
    val scanCode: String,
)
