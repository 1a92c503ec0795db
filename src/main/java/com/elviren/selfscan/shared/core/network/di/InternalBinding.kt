/*
 * Qualifier that marks the network module's internal bindings, retained in bytecode.
 */
package com.elviren.selfscan.shared.core.network.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class InternalBinding
