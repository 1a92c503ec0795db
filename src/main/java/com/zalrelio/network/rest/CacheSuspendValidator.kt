package com.zalrelio.network.rest

/**
 * The suspending form of CacheValidator, for RestInvokerWithSuspendCache: validate() is asked first,
 * onCache() only when it holds.
 */
interface CacheSuspendValidator<T> {
    suspend fun validate(): Boolean
    suspend fun onCache(): T?
}
