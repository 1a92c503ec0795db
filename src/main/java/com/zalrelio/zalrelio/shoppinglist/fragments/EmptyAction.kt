/*
 * Shared no-argument function object; invoking it does nothing and returns Unit.
 */
package com.zalrelio.zalrelio.shoppinglist.fragments

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
