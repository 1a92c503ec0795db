/*
 * Serializable error body holding a list of errors; decoding fails if the errors field is missing.
 */
package com.elviren.selfscan.shared.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class ErrorResponse(
    val errors: List<Error>,
)
