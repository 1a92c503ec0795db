/*
 * Calls onStart immediately on the caller's thread, with no readiness check.
 */
package com.zalrelio.network

internal fun runOnStart(onStart: () -> Unit) {
    onStart()
}
