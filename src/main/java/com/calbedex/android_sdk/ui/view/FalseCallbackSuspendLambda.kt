/*
 * Suspending helper that reports false to an optional callback, if present.
 */
package com.calbedex.android_sdk.ui.view

class FalseCallbackSuspendLambda(private val callback: ((Boolean) -> Unit)?) {
    suspend operator fun invoke() {
        callback?.invoke(false)
    }
}
