package com.zalrelio.util.flow

import javax.inject.Qualifier

/** The IO dispatcher of [ScopeModule]. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher

/** The default (CPU) dispatcher of [ScopeModule]. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher

/** The main-thread dispatcher of [ScopeModule]. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher
