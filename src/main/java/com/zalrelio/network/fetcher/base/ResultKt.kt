/*
 * Chainable helpers over Result, where onSuccess and mapOnSuccess act only on Success and pass
 * Error through.
 */
package com.zalrelio.network.fetcher.base

fun <DTO> Result<DTO>.onSuccess(action: (DTO?) -> Unit): Result<DTO> {
    if (this is Result.Success) action(data)
    return this
}

inline fun <DTO, C> Result<DTO>.mapOnSuccess(map: (DTO?) -> C?): Result<C> {
    return when (this) {
        is Result.Success -> {
            // The new Success leaves cacheStrategy null, so the original tag is not carried over.
            Result.Success(map(data))
        }
        else -> {
            // Error extends Result<Nothing>, so the same instance also fits Result<C>.
            this as Result.Error
        }
    }
}

inline fun <DTO> Result<DTO>.onError(action: (error: Throwable) -> Unit) {
    if (this is Result.Error && error != null) action(error)
}

fun <DTO> Result<DTO>.convertToKotlinResult(): kotlin.Result<DTO?> {
    return when (this) {
        is Result.Success -> kotlin.Result.success(data)
        is Result.Error -> kotlin.Result.failure(error ?: Throwable())
    }
}
