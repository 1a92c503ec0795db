package com.elviren.selfscan.shared.core.network.model.crate

import kotlinx.serialization.Serializable

/**
 * An empty crate a store takes back, as the crates endpoint sends it.
 */
@Serializable
data class Crate(
    val description: String,
    val itemNr: String,
)
