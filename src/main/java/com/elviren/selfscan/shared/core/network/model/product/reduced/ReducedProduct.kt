/*
 * Holds a product record that kotlinx.serialization can encode and decode, with its item number,
 * scan codes, choices, age limit and handling flags.
 */
package com.elviren.selfscan.shared.core.network.model.product.reduced

import com.elviren.selfscan.shared.core.network.model.product.Choice
import kotlinx.serialization.Serializable

/**
 * Only description and itemNr must be present when decoding; any other missing field takes its
 * default, such as minimumAge 0 or an empty scanCodes list.
 */
@Serializable
data class ReducedProduct(
    val description: String,
    val itemNr: String,
    val minimumAge: Int = 0,
    val prepaidNonScannable: Boolean = false,
    val scanCodes: List<String> = emptyList(),
    val choices: List<Choice> = emptyList(),
    val security: String? = null,
    val weightProduct: Boolean = false,
    val isEmptyCrate: Boolean = false,
)
