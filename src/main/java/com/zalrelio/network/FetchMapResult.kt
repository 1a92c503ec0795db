/*
 * Converts a fetched DTO, possibly null, through the fetcher's mapTo, always requesting the list
 * form.
 */
package com.zalrelio.network

import com.zalrelio.network.fetcher.base.BaseFetcher
import com.zalrelio.network.fetcher.base.Result
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun <reified DTO : Any> CoroutineScope.fetchMapResult(
    fetcher: BaseFetcher<DTO, *>,
    value: DTO?
) : Any? = fetcher.mapTo(list = true, type = value)
