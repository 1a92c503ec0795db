/*
 * Extra detail attached to an error: an item number and a barcode, both null when missing.
 */
package com.elviren.selfscan.shared.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class Details(
    val itemNr: String? = null,
    val barcode: String? = null,
)
