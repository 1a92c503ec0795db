/*
 * Declares a generic callback whose execute takes an optional item, defaulting to null.
 */
package com.zalrelio.util

interface Action<T> {
    fun execute(item: T? = null)
}
