/*
 * Adapts a plain function into an Observer, forwarding each value it receives unchanged.
 */
package com.zalrelio.zalrelio

import androidx.lifecycle.Observer

private class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)
}
