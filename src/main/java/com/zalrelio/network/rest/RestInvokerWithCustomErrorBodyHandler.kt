package com.zalrelio.network.rest

import com.zalrelio.network.fetcher.base.Result
import retrofit2.Response

internal interface RestInvokerWithCustomErrorBodyHandler<DTO> {
    /**
     * Builds an error result from a failed response; may return null.
     */
    suspend fun <C> handleErrorBody(
        map: suspend (DTO?) -> C,
        restInvoker: RestInvoker<DTO>,
        response: Response<DTO>,
    ): Result.Error?
}
