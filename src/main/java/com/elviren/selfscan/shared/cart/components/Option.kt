/*
 * Holds an item number with its description as a Compose-stable value.
 */
package com.elviren.selfscan.shared.cart.components

import androidx.compose.runtime.Stable

@Stable
internal data class Option(
    val itemNr: String,
    val description: String,
)
