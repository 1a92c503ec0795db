package com.elviren.selfscan.shared.core.common.concurrency.di

import com.elviren.selfscan.shared.core.common.concurrency.Dispatcher
import com.elviren.selfscan.shared.core.common.concurrency.SDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatchersModule {

  @Dispatcher(SDispatchers.Default)
  fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

  @Dispatcher(SDispatchers.IO) fun providesIODispatcher(): CoroutineDispatcher = Dispatchers.IO
}
