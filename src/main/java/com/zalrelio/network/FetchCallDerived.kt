/*
 * Runs the fetcher's derived REST call through the shared RestCaller_ instance and maps each
 * response with fetchMapResult, returning the caller's Result or null.
 */
package com.zalrelio.network

import com.zalrelio.network.fetcher.base.BaseFetcher
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.network.rest.BaseRestInvoker
import com.zalrelio.network.rest.RestCaller_
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun <reified DTO : Any> CoroutineScope.fetchCallDerived(fetcher: BaseFetcher<DTO, *>): Result<*>? {
    // derivedCall() is cast to a DTO-typed invoker so the mapping lambda receives a DTO.
    return RestCaller_.getInstance_(fetcher.context.applicationContext).callApi(fetcher.derivedCall() as BaseRestInvoker<DTO>, {
        fetchMapResult<DTO>(fetcher, it)
    })
}
