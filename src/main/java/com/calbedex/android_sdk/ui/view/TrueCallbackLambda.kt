/*
 * Reports true to an optional callback; a null callback does nothing.
 */
package com.calbedex.android_sdk.ui.view

class TrueCallbackLambda(private val callback: ((Boolean) -> Unit)?) : (() -> Unit)  {
    override fun invoke() {
        callback?.invoke(true)
    }
}
