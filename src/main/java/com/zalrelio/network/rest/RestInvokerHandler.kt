/*
 * Decides, before a REST call, whether a cached value or a failed validator already settles the
 * request. The invoker's first matching interface picks one branch. A Result is returned to
 * short-circuit the call, and null means nothing here produced one.
 */
package com.zalrelio.network.rest

import com.zalrelio.network.fetcher.base.CacheStrategy
import com.zalrelio.network.fetcher.base.Result

internal suspend inline fun <DTO, C> handleRestInvokerRequests(
    restInvoker: BaseRestInvoker<DTO>,
    crossinline map: suspend (DTO?) -> C
): Result<C>? {
    // Only the first matching type runs, so an invoker that is both cached and validated never has
    // its validators checked here.
    when (restInvoker) {
        is RestInvokerWithSuspendCache<DTO> -> {
            val cache = restInvoker.cache()
            if (cache == null) {
                // With no cached value, CACHE_FIRST yields null and CACHE_ONLY yields an error,
                // while any other strategy falls past this when to the final null.
                when (restInvoker.cacheStrategy) {
                    CacheStrategy.CACHE_FIRST -> return null
                    CacheStrategy.CACHE_ONLY -> return Result.Error(Throwable("No caching result for the caching strategy: ${restInvoker.cacheStrategy.name}"))
                }
            } else {
                // The inner Success is built only to read back its data, which map turns into the
                // value of the outer Success.
                return Result.Success(
                    Result.Success(
                        cache,
                        restInvoker.cacheStrategy
                    ).data.let { map(it) }
                )
            }
        }
        is RestInvokerWithCache<DTO> -> {
            val cache = restInvoker.cache()
            if (cache == null) {
                when (restInvoker.cacheStrategy) {
                    CacheStrategy.CACHE_FIRST -> return null
                    CacheStrategy.CACHE_ONLY -> return Result.Error(Throwable("No caching result for the caching strategy: ${restInvoker.cacheStrategy.name}"))
                }
            } else {
                return Result.Success(
                    Result.Success(
                        cache,
                        restInvoker.cacheStrategy
                    ).data.let { map(it) }
                )
            }
        }

        is RestInvokerWithValidator<DTO> -> {
            // Entries are checked in map order, and the first entry with a false key returns its
            // error.
            restInvoker.validator.forEach { (isValid, error) ->
                if (!isValid) return Result.Error(error)
            }
        }
        is RestInvokerWithSuspendValidator<DTO> -> {
            // Each validate is invoked in turn, and error() is only built for the first one that
            // fails.
            restInvoker.validator.forEach { (isValid, error) ->
                if (!isValid()) return Result.Error(error())
            }
        }
    }
    return null
}
