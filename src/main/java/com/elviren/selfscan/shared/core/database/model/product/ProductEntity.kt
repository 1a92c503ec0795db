/*
 * Serializable product data holding a description, age restriction, security and empty-crate
 * flags, and its scan codes.
 */
package com.elviren.selfscan.shared.core.database.model.product

import kotlinx.serialization.Serializable

/**
 * Every field except description has a default, so missing keys decode as 0, false or an empty
 * list.
 */
@Serializable
data class ProductEntity(
     val description: String?,
     val ageRestriction: Int = 0,
     val isSecured: Boolean = false,
     val scanCodes: List<ScanCodeEntity> = listOf(),
     val isEmptyCrate: Boolean = false

)
