/*
 * Converts a DTO by passing it to the fetcher's mapTo with true.
 */
package com.zalrelio.network

import com.zalrelio.network.fetcher.base.BaseFetcher
import com.zalrelio.network.fetcher.base.Result

internal suspend fun mapResult(fetcher: BaseFetcher<Any?, *>, dto: Any?): Any? =
    fetcher.mapTo(true, dto)
