/*
 * Adapts a plain function into a LiveData Observer that forwards each value to it.
 */
package com.zalrelio.zalrelio.profile

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ProfileFragmentObserver(private val function: (Any) -> Unit) :
    Observer<Any>, FunctionAdapter {
    override fun getFunctionDelegate() = function

    /**
     * Equality rests only on the wrapped function, so two wrappers of one function count as the
     * same observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode() = function.hashCode()

    override fun onChanged(value: Any) = function(value)
}
