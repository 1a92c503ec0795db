/*
 * Serializable removed item with a required item number, barcode and integer quantity; unit price
 * and weight are optional strings.
 */
package com.elviren.selfscan.shared.core.network.model.order

import kotlinx.serialization.Serializable

@Serializable
data class RemovedItem(
    val itemNr: String,
    val barcode: String,
    val quantity: Int,
    val unitPrice: String?,
    val weight: String?,
)
