package com.elviren.selfscan.shared.core.common.concurrency

/**
 * Qualifier choosing which CoroutineDispatcher is injected; kept at runtime so it can be read
 * reflectively.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class Dispatcher(val dispatcher: SDispatchers)
