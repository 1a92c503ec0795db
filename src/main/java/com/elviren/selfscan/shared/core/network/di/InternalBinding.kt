package com.elviren.selfscan.shared.core.network.di

/**
 * Qualifier marking bindings meant for use only inside the network module; kept in class files.
 */
@Retention(AnnotationRetention.BINARY)
annotation class InternalBinding
