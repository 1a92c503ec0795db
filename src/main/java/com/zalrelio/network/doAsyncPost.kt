/*
 * Calls onPostExecute with result wrapped in Result.Success only when the context passes
 * isReadyForInvocation; otherwise the callback never runs.
 */
package com.zalrelio.network

import android.content.Context
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.util.isReadyForInvocation

internal fun doAsyncPost(
    result: Any?,
    context: Context,
    onPostExecute: (Result<*>) -> Unit
) {
    if (isReadyForInvocation(context)) {
        onPostExecute(Result.Success(result))
    }
}
