/*
 * Wires the prefetch classes into the application-wide Hilt graph. The prefetcher interface maps
 * to its implementation, and the manager is built by hand with the application context.
 */
package com.zalrelio.xtra.data.prefetch.di

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.xtra.data.prefetch.XtraDataPrefetchManager
import com.zalrelio.xtra.data.prefetch.XtraDataPrefetcherImpl
import com.zalrelio.xtra.domain.prefetch.XtraDataPrefetcher
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@StabilityInferred(parameters = 1)
@Module
@InstallIn(SingletonComponent::class)
abstract class XtraPrefetchModule {

    @Binds
    @Singleton
    abstract fun bindXtraDataPrefetcher(
        implementation: XtraDataPrefetcherImpl
    ): XtraDataPrefetcher

    companion object {
        /**
         * Singleton scope means the startup initializer and any other consumer share one manager,
         * so its isInitialized guard keeps the observer from being registered twice.
         */
        @Provides
        @Singleton
        fun provideXtraDataPrefetchManager(
            @ApplicationContext context: Context,
            xtraFeaturesManager: XtraFeaturesManagerImpl
        ): XtraDataPrefetchManager {
            return XtraDataPrefetchManager(context, xtraFeaturesManager)
        }
    }
}
