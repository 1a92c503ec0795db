/*
 * Forwards an existing Result to onPostExecute only when isReadyForInvocation accepts the
 * fetcher's own context; otherwise the result is dropped.
 */
package com.zalrelio.network

import com.zalrelio.network.fetcher.base.BaseFetcher
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.util.isReadyForInvocation

internal fun postFetched(
    fetcher: BaseFetcher<*, *>,
    onPostExecute: (result: Result<*>) -> Unit,
    call: Result<*>,
) {
    if (isReadyForInvocation(fetcher.context)) {
        onPostExecute(call)
    }
}
