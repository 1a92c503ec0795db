/*
 * Delegates to the fetcher's mapTo, always passing true as its first argument.
 */
package com.zalrelio.network

import com.zalrelio.network.fetcher.base.BaseFetcher

internal suspend fun mapFetched(
    fetcher: BaseFetcher<Any?, *>,
    value: Any?,
): Any? = fetcher.mapTo(true, value)
