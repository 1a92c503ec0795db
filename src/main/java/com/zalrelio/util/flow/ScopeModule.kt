/*
 * Hilt module in the singleton component that supplies the shared application coroutine scope and
 * the IO, Default and Main dispatchers, each under its own qualifier.
 */
package com.zalrelio.util.flow

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
class ScopeModule {

    @Provides
    fun provideApplicationScope(): CoroutineScope {
        // Every call returns the same ScopeProvider scope, even without a scope annotation here.
        return ScopeProvider.applicationScope
    }

    @Provides
    @IoDispatcher
    fun provideIoDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    @Provides
    @DefaultDispatcher
    fun provideDefaultDispatcher(): CoroutineDispatcher {
        return Dispatchers.Default
    }

    @Provides
    @MainDispatcher
    fun provideMainDispatcher(): CoroutineDispatcher {
        return Dispatchers.Main
    }
}
