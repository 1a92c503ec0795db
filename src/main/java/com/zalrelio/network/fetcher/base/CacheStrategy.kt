/*
 * Optional tag on Result.Success, where null means no strategy was set.
 */
package com.zalrelio.network.fetcher.base

enum class CacheStrategy {
    CACHE_FIRST,
    CACHE_ONLY
}
