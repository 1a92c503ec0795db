/*
 * Gets the RestCaller_ instance for the application context, casts the fetcher's derivedCall to an
 * invoker, and calls the API, mapping the response DTO through mapResult.
 */
package com.zalrelio.network

import com.zalrelio.network.fetcher.base.BaseFetcher
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.network.rest.BaseRestInvoker
import com.zalrelio.network.rest.RestCaller_

internal suspend fun fetchWithCaller(fetcher: BaseFetcher<Any?, *>): Result<*>? {
    val caller = RestCaller_.getInstance_(fetcher.context.applicationContext)
    val invoker = fetcher.derivedCall() as BaseRestInvoker<Any?>
    return caller.callApi(invoker) { dto ->
        mapResult(fetcher = fetcher, dto = dto)
    }
}
