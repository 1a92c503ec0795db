package com.zalrelio.network

import android.content.Context
import com.zalrelio.network.fetcher.base.Result
import com.zalrelio.util.isReadyForInvocation
import kotlinx.coroutines.CoroutineScope

/**
 * Posts the result, wrapped as a success, to the given onPostExecute function
 * when it's ready for invocation.
 *
 * @param Output The type of the output.
 * @param result The result to post.
 * @param context The context to be used for lifecycle awareness.
 */
suspend fun <Output : Any> CoroutineScope.doAsyncReadyPost(
    result: Output, context: Context, onPostExecute: (output: Result<Output>) -> Unit
) {
    // When the context is not ready, onPostExecute is never called and nothing is returned, so the
    // caller gets neither a success nor an error.
    if (isReadyForInvocation(context)) onPostExecute(Result.Success(result))
}
