package com.zalrelio.network.rest

/**
 * A cache entry of a RestInvokerWithCache: onCache is answered instead of a request when validate
 * holds.
 */
interface CacheValidator<T> {
    val validate: Boolean
    val onCache: T
}
