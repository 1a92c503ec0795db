/*
 * Serializable holder for a product group's code, nested inside ProductResponse.
 */
package com.elviren.selfscan.shared.core.network.model.product

import kotlinx.serialization.Serializable

@Serializable
data class ProductGroup(
    val code: String
)
