package com.zalrelio.network

import android.content.Context
import com.zalrelio.util.isReadyForInvocation
import kotlinx.coroutines.CoroutineScope

/**
 * Returns the call if it's ready for invocation, otherwise null.
 *
 * @param call The call to check for readiness.
 * @param context The context to be used for lifecycle awareness.
 */
suspend fun <Output : Any> CoroutineScope.doAsyncCallCheck(
    call: Output?, context: Context
) = if (context.isReadyForInvocation()) call
else null
