package com.zalrelio.network

import android.content.Context
import com.zalrelio.util.isReadyForInvocation
import kotlinx.coroutines.CoroutineScope

/**
 * Posts the result to the given onPostExecute function when it's ready for invocation.
 *
 * @param result The result to post.
 * @param context The context to be used for lifecycle awareness.
 * @param onPostExecute The function to execute when the result is ready.
 */
suspend fun <Params : Any> CoroutineScope.doAsyncOrNullReadyPost(
    result: Params?, context: Context, onPostExecute: (output: Params?) -> Unit
) {
    // A skipped callback and a null result are different outcomes here: when not ready,
    // onPostExecute does not run at all.
    if (isReadyForInvocation(context)) onPostExecute(result)
}
