/*
 * Passes the raw result to onPostExecute only if the fetcher's context is ready; otherwise the
 * callback is skipped.
 */
package com.zalrelio.network

import com.zalrelio.network.fetcher.base.BaseFetcher
import com.zalrelio.util.isReadyForInvocation

internal fun postFetchedValue(
    fetcher: BaseFetcher<*, *>,
    onPostExecute: (result: Any?) -> Unit,
    result: Any?,
) {
    if (isReadyForInvocation(fetcher.context)) {
        onPostExecute(result)
    }
}
