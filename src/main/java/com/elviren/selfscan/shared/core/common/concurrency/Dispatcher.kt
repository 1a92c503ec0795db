/*
 * Qualifier annotation, kept at runtime, that tags an injected binding with one SDispatchers
 * value.
 */
package com.elviren.selfscan.shared.core.common.concurrency

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Dispatcher(val dispatcher: SDispatchers)
