/*
 * Wraps call in Result.Success when isReadyForInvocation accepts the context; otherwise returns
 * Result.Error, which carries only a fixed message and not call.
 */
package com.zalrelio.network

import android.content.Context
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.util.isReadyForInvocation

internal fun doAsyncCall(
    context: Context,
    call: Any?
): Result<*> {
    return if (isReadyForInvocation(context)) {
        Result.Success(call)
    } else {
        Result.Error(Throwable("Not ready for invocation"))
    }
}
