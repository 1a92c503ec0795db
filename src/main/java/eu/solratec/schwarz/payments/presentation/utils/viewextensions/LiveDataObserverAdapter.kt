/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped function.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataObserverAdapter<T>(val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): kotlin.Function<*> = function

    /**
     * Any observer exposing an equal function delegate counts as equal. This lets LiveData match a
     * new adapter around the same lambda, for example on removeObserver.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate

    override fun hashCode(): Int =
        functionDelegate.hashCode()

    override fun onChanged(value: T) = function(value)
}
