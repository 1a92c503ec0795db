/*
 * Adds cache strategy and validators to a REST invoker.
 */
package com.zalrelio.network.rest

import com.zalrelio.network.fetcher.base.CacheStrategy

interface RestInvokerWithCache<T> : RestInvoker<T> {
    val cacheStrategy: CacheStrategy
    fun validators(): List<CacheValidator<T?>>
    /**
     * First passing validator's cached value wins, else null.
     */
    fun cache(): T? = validators().firstOrNull { it.validate }?.onCache
}
