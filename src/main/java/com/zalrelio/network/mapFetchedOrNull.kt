/*
 * Returns fetcher.mapTo(true, value) directly; any null comes from mapTo itself.
 */
package com.zalrelio.network

import com.zalrelio.network.fetcher.base.BaseFetcher

internal suspend fun mapFetchedOrNull(
    fetcher: BaseFetcher<Any?, *>,
    value: Any?,
): Any? = fetcher.mapTo(true, value)
