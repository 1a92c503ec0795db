/*
 * Serializable report event tied to a trip; no field has a default, so each must be present,
 * though payload values may be null.
 */
package com.elviren.selfscan.shared.core.network.model.reporting

import kotlinx.serialization.Serializable

@Serializable
data class Reporting(
    val origin: String,
    val type: String,
    val timestamp: String,
    val tripId: String,
    val payload: Map<String, String?>,
)
