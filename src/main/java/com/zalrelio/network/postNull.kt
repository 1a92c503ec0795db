/*
 * Invokes onPostExecute with null, without any readiness check.
 */
package com.zalrelio.network

internal fun postNull(onPostExecute: (any: Any?) -> Unit) {
    onPostExecute(null)
}
