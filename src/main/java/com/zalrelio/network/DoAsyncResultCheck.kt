package com.zalrelio.network

import android.content.Context
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.util.isReadyForInvocation
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps the call as a success if it's ready for invocation, otherwise returns an error.
 *
 * @param Output The type of the output.
 * @param call The call to check for readiness.
 * @param context The context to be used for lifecycle awareness.
 */
suspend fun <Output : Any> CoroutineScope.doAsyncResultCheck(
    call: Output, context: Context
) = if (context.isReadyForInvocation()) Result.Success(call)
else Result.Error(Throwable("Not ready for invocation"))
