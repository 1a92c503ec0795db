/*
 * Qualifier marking the application-wide CoroutineScope; RUNTIME retention keeps it readable by
 * reflection.
 */
package com.elviren.selfscan.shared.core.common.concurrency.di

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SelfscanScope
