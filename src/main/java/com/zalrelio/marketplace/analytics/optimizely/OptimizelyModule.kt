package com.zalrelio.marketplace.analytics.optimizely

import android.content.Context

import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import zalrelio.com.analytics.OptimizelyStagingTrackingLoggerImpl
import zalrelio.com.analytics.OptimizelyTracking
import zalrelio.com.analytics.OptimizelyTrackingLogger
import zalrelio.com.analytics.OptimizelyTracking_
import zalrelio.com.analytics.analytics.AnalyticsEventController

/**
 * Hilt module in the singleton component for Optimizely tracking. The tracking object comes from
 * OptimizelyTracking_.getInstance_ using the application context. The logger interface is bound to
 * OptimizelyStagingTrackingLoggerImpl, which receives the event controller and build flavor use
 * case from the graph.
 */
@Module
@InstallIn(SingletonComponent::class)
class OptimizelyModule {

    @Provides
    fun provideOptimizelyTracking(@ApplicationContext context: Context): OptimizelyTracking =
        OptimizelyTracking_.getInstance_(context)

    /**
     * This binding does not branch on build flavor; the flavor use case is handed to the
     * implementation instead.
     */
    @Provides
    fun provideOptimizelyTrackingLogger(
        analyticsEventController: AnalyticsEventController,
        getBuildFlavorUseCase: GetBuildFlavorUseCase
    ): OptimizelyTrackingLogger = OptimizelyStagingTrackingLoggerImpl(
        analyticsEventController,
        getBuildFlavorUseCase
    )
}
