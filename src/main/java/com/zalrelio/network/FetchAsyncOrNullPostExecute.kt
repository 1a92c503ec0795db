/*
 * Calls onPostExecute with the result, which may be null, only when the fetcher's context passes
 * isReadyForInvocation; otherwise the result is dropped.
 */
package com.zalrelio.network

import com.zalrelio.network.fetcher.base.BaseFetcher
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.util.isReadyForInvocation

internal fun postExecuteIfReady(
    fetcher: BaseFetcher<*, *>,
    onPostExecute: (Result<*>?) -> Unit,
    result: Result<*>?
) {
    if (fetcher.context.isReadyForInvocation()) {
        onPostExecute(result)
    }
}
