/*
 * Invokes onPostExecute with result directly, without any readiness check on a context.
 */
package com.zalrelio.network

internal fun postLifecycleResult(
    onPostExecute: (any: Any?) -> Unit,
    result: Any?
) {
    onPostExecute(result)
}
