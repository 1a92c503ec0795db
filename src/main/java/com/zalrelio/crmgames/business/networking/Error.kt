/*
 * Failure case of Result, carrying an ErrorData payload instead of data.
 */
package com.zalrelio.crmgames.business.networking

data class Error<T>(
    val error: ErrorData
) : Result<T>()
