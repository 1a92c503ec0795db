package com.zalrelio.network

import com.zalrelio.network.fetcher.base.BaseFetcher
import com.zalrelio.network.fetcher.base.Result

/**
 * Same as mapFetchedResult; both pass true as first argument.
 */
internal suspend fun mapResult(fetcher: BaseFetcher<*>, dto: Any?): Result? =
    fetcher.mapTo(true, dto)
