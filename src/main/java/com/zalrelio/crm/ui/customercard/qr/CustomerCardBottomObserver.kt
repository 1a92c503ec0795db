/*
 * Adapts a (Any?) -> Unit lambda to a lifecycle Observer that forwards each value and takes its
 * equality and hash from the wrapped function.
 */
package com.zalrelio.crm.ui.customercard.qr

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class CustomerCardBottomObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean {
        // Matches any Observer that is also a FunctionAdapter, so another wrapper class around the
        // same function also compares equal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
