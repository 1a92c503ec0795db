/*
 * Wraps a payload with metadata and errors. Success needs non-null data and no errors.
 */
package com.zalrelio.xtra.data.remote.model

data class ApiResponse<out T>(val data: T?, val meta: MetaData?, val errors: List<ApiError>?) {
    fun isSuccessful(): Boolean {
        return errors.isNullOrEmpty() && data != null
    }
}
