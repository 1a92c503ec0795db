/*
 * Serializable product record in which only description and itemNr are required.
 */
package com.elviren.selfscan.shared.core.database.model.product

import com.elviren.selfscan.shared.core.database.model.ChoiceEntity
import kotlinx.serialization.Serializable

/**
 * Decoding input that omits a defaulted field fills in that default instead of failing.
 */
@Serializable
data class ReducedProductEntity(
    val description: String,
    val itemNr: String,
    val minimumAge: Int = 0,
    val prepaidNonScannable: Boolean = false,
    val scanCodes: List<String> = emptyList(),
    val choices: List<ChoiceEntity> = emptyList(),
    val security: String? = null,
    val weightProduct: Boolean = false,
    val isEmptyCrate: Boolean = false,
)
