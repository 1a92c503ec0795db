/*
 * Wraps a Kotlin function as a LiveData Observer whose equality and hash code follow the wrapped
 * function.
 */
package com.zalrelio.zalrelio.offer.fragments

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

private class OfferFragmentObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * A new wrapper around the same function equals an earlier one, so either wrapper can stand
     * for it.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
