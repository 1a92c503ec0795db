package com.elviren.selfscan.shared.core.common.concurrency.di

/**
 * Qualifier marking the scope that lives as long as the application.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationScope
