/*
 * Provides one application-wide CoroutineScope, marked with SelfscanScope, that runs its
 * coroutines on the Default dispatcher.
 */
package com.elviren.selfscan.shared.core.common.concurrency.di

import com.elviren.selfscan.shared.core.common.concurrency.Dispatcher
import com.elviren.selfscan.shared.core.common.concurrency.SDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CoroutineScopesModule {

  @Provides
  @Singleton
  @SelfscanScope
  fun provideCoroutineScope(
    @Dispatcher(SDispatchers.Default) dispatcher: CoroutineDispatcher
  ): CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)
}
