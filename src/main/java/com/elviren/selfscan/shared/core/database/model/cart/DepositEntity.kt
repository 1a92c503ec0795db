/*
 * Serializable deposit record keyed by item number, with its price and VAT amounts kept as
 * nullable strings.
 */
package com.elviren.selfscan.shared.core.database.model.cart

import kotlinx.serialization.Serializable

@Serializable
data class DepositEntity(
    val itemNr: String,
    val totalPrice: String?,
    val unitPrice: String?,
    val vatAmount: String?
)
