package com.zalrelio.common.di

/**
 * Hands out an instance when asked; the host registers one per dependency on a facade.
 */
fun interface DependencyProvider<T> {
    fun provide(): T
}
