package com.zalrelio.network

import kotlinx.coroutines.CoroutineScope

/**
 * Executes the given onPostExecute function within a coroutine scope.
 *
 * @param result The result to be processed by the onPostExecute function.
 */
suspend fun <DTO : Any> CoroutineScope.asyncWithLifeCycleScopeAction(
    onPostExecute: (output: DTO?) -> Unit, result: DTO?
) = onPostExecute(result)
