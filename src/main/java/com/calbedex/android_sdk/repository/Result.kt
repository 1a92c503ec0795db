/*
 * Wraps a repository outcome as Success, Error or Loading, and an Error may still carry data.
 */
package com.calbedex.android_sdk.repository

abstract class Result<T>(
    val data: T? = null,
    val error: Exception? = null
) {
    class Success<T>(data: T?) : Result<T>(data)
    class Error<T>(error: Exception, data: T? = null) : Result<T>(data, error)
    class Loading<T> : Result<T>()
}
