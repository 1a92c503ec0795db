/*
 * Runtime-retained qualifier annotation that marks one injected binding apart from others of the
 * same type.
 */
package com.elviren.selfscan.shared.core.common.concurrency.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
