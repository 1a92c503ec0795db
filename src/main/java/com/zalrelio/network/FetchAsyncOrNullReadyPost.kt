package com.zalrelio.network

import com.zalrelio.network.fetcher.base.BaseFetcher
import com.zalrelio.util.isReadyForInvocation
import kotlinx.coroutines.CoroutineScope

/**
 * Posts the result to the given onPostExecute function
 * when the fetcher's context is ready for invocation.
 *
 * @param DTO The type of the output.
 * @param result The result to post.
 */
suspend fun <DTO : Any> CoroutineScope.fetchAsyncOrNullReadyPost(
    fetcherRef: BaseFetcher<DTO, *>, onPostExecute: (output: DTO?) -> Unit, result: DTO?
) {
    // Checked against the fetcher's context. When it is not ready the callback never runs, which
    // differs from receiving a null result.
    if (fetcherRef.context.isReadyForInvocation()) onPostExecute(result)
}
