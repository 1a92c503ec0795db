/*
 * One serializable error entry; type must be present, while message and details may be missing.
 */
package com.elviren.selfscan.shared.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class Error(
    val type: String,
    val message: String? = null,
    val details: Details? = null,
)
