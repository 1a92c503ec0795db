package com.zalrelio.network

import kotlinx.coroutines.CoroutineScope

/**
 * Posts null to the given onPostExecute function.
 *
 * @param onPostExecute The function to execute with a null result.
 */
suspend fun <Params : Any> CoroutineScope.doAsyncOrNullNullPost(onPostExecute: (output: Params?) -> Unit) {
    // Always calls the callback with null and checks no readiness, unlike the ready-post variants.
    onPostExecute(null)
}
