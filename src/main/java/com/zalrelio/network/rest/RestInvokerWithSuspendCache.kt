/*
 * Supplies a cache strategy and validators; cache() returns onCache of the first validator whose
 * validate() is true, else null.
 */
package com.zalrelio.network.rest

import com.zalrelio.network.fetcher.base.CacheStrategy

interface RestInvokerWithSuspendCache<T> : RestInvoker<T> {
    val cacheStrategy: CacheStrategy

    fun validators(): List<CacheSuspendValidator<T>>

    suspend fun cache(): T? {
        validators().forEach { validator ->
            if (validator.validate()) return validator.onCache()
        }
        return null
    }
}
