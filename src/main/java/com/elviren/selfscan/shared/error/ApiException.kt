/*
 * Lets an ApiError travel as a thrown exception.
 */
package com.elviren.selfscan.shared.error

data class ApiException(val apiError: ApiError) : Exception()
