/*
 * Holds either a result value or an MSSErrorData, and a `when` over the two cases is exhaustive.
 */
package com.zalrelio.mss.data

sealed class Result<T> {
    data class Success<T>(val data: T) : Result<T>()
    data class Error<T>(val error: MSSErrorData) : Result<T>()
}
