package com.elviren.selfscan.shared.result

/**
 * The state of a running load as a flow reports it: loading, then its data or the error that ended it.
 */
sealed interface DataResult<out T> {
    data object Loading : DataResult<Nothing>

    data class Success<T>(val data: T) : DataResult<T>

    data class Error(val exception: Throwable) : DataResult<Nothing>
}
