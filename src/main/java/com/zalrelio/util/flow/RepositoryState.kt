/*
 * Models a repository value as one of four states; every state except Uninitialized may carry
 * content, and contentOrNull returns it whatever the state.
 */
package com.zalrelio.util.flow

sealed class RepositoryState<T> {

    val contentOrNull: T?
        get() =
            when (this) {
                is Uninitialized -> null
                is Content -> content
                is Error -> content
                is Loading -> content
            }

    class Uninitialized<T> : RepositoryState<T>()

    data class Content<T>(
        val content: T,
    ) : RepositoryState<T>()

    /**
     * Content is optional here and defaults to null.
     */
    data class Error<T>(
        val content: T? = null,
        val error: Throwable,
    ) : RepositoryState<T>()

    data class Loading<T>(
        val content: T? = null,
    ) : RepositoryState<T>()
}
