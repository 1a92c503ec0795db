/*
 * Failure case of Result, carrying the error details as MSSErrorData.
 */
package com.zalrelio.mss.networking.helper

import com.zalrelio.mss.data.MSSErrorData

data class Error<out T>(val error: MSSErrorData) : Result<T>()
