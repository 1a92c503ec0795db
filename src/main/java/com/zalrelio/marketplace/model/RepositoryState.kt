/*
 * Models a repository's load state. Every state except Uninitialized can carry content, so
 * contentOrNull keeps returning earlier data while loading or after an error.
 */
package com.zalrelio.marketplace.model

sealed class RepositoryState<out T> {

    val contentOrNull: T?
        get() {
            return when (this) {
                is Uninitialized -> null
                is Content -> content
                is Error -> content
                is Loading -> content
            }
        }

    class Uninitialized<T> : RepositoryState<T>()

    data class Loading<out T>(val content: T? = null) : RepositoryState<T>()

    data class Content<out T>(val content: T) : RepositoryState<T>()

    data class Error<out T>(val content: T? = null, val error: Throwable) : RepositoryState<T>()
}
