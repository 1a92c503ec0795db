/*
 * Hilt module that supplies DispatcherHelper to the singleton component, built from the
 * application context through DispatcherHelper_.getInstance_.
 */
package com.zalrelio.common.coroutine

import android.content.Context
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class CoroutineModule {

    /**
     * This provider has no scope annotation, so each injection calls it again.
     */
    @Provides
    fun provideDispatcherHelper(@ApplicationContext context: Context): DispatcherHelper {
        return DispatcherHelper_.getInstance_(context)
    }
}
