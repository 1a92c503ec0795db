/*
 * Error from an API call with optional item and barcode context.
 */
package com.elviren.selfscan.shared.error

data class ApiError(
    val type: ApiErrorType,
    val itemNr: String? = null,
    val barcode: String? = null,
    val message: String? = null
)
