/*
 * Maps each SDispatchers key to the matching kotlinx dispatcher, so callers inject dispatchers by
 * qualifier rather than referring to Dispatchers directly.
 */
package com.elviren.selfscan.shared.core.common.concurrency.di

import com.elviren.selfscan.shared.core.common.concurrency.Dispatcher
import com.elviren.selfscan.shared.core.common.concurrency.SDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object DispatchersModule {

  /**
   * Default is backed by a pool sized for CPU-bound work.
   */
  @Provides
  @Dispatcher(SDispatchers.Default)
  fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

  /**
   * IO uses a larger pool meant for blocking calls such as disk or network access.
   */
  @Provides
  @Dispatcher(SDispatchers.IO) fun providesIODispatcher(): CoroutineDispatcher = Dispatchers.IO
}
