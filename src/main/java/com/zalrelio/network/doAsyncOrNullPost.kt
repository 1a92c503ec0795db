/*
 * Invokes onPostExecute with result only when isReadyForInvocation accepts the context; otherwise
 * nothing is called.
 */
package com.zalrelio.network

import android.content.Context
import com.zalrelio.util.isReadyForInvocation

internal fun doAsyncOrNullPost(
    result: Any?,
    context: Context,
    onPostExecute: (Any?) -> Unit
) {
    if (isReadyForInvocation(context)) {
        onPostExecute(result)
    }
}
