/*
 * Serializable product record nesting scan codes, choices, age restriction and product group.
 */
package com.elviren.selfscan.shared.core.network.model.product

import kotlinx.serialization.Serializable

/**
 * Only itemNr and description lack defaults; the other fields take their defaults when missing
 * from decoded input.
 */
@Serializable
data class ProductResponse(
    val itemNr: String,
    val description: String?,
    val weightProduct: Boolean = false,
    val scanCodes: List<ScanCode> = emptyList(),
    val ageRestriction: AgeRestriction? = null,
    val security: String? = null,
    val choices: List<Choice> = emptyList(),
    val productGroup: ProductGroup? = null
)
