package com.zalrelio.network

import com.zalrelio.network.fetcher.base.BaseFetcher
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.util.isReadyForInvocation
import kotlinx.coroutines.CoroutineScope

/**
 * Posts the result to the given onPostExecute function
 * when the fetcher's context is ready for invocation.
 *
 * @param DTO The type of the output.
 * @param call The result to post.
 */
suspend fun <DTO : Any> CoroutineScope.fetchAsyncReadyPost(
    fetcherRef: BaseFetcher<DTO, *>,
    onPostExecute: (Result<DTO>) -> Unit,
    call: Result<DTO>,
) {
    // Readiness comes from the fetcher's own context. When that context is not ready, the whole
    // Result is dropped, including an Error.
    if (fetcherRef.context.isReadyForInvocation()) onPostExecute(call)
}
