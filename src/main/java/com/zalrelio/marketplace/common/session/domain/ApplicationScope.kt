package com.zalrelio.marketplace.common.session.domain

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Marks the application-wide CoroutineScope
 */
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationScope
