/*
 * Holds a crate's description and item number as an immutable value.
 */
package com.elviren.selfscan.shared.crate.model

import androidx.compose.runtime.Stable

@Stable
data class Crate(
    val description: String,
    val itemNr: String,
)
