/*
 * Maps a DTO by calling the fetcher's mapTo with true.
 */
package com.zalrelio.network

import com.zalrelio.network.fetcher.base.BaseFetcher
import com.zalrelio.network.fetcher.base.Result

internal suspend fun mapFetchedResult(fetcher: BaseFetcher<Any?, *>, dto: Any?): Any? =
    fetcher.mapTo(true, dto)
