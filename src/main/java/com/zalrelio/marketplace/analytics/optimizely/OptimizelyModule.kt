package com.zalrelio.marketplace.analytics.optimizely

import android.content.Context

import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase

import zalrelio.com.analytics.OptimizelyStagingTrackingLoggerImpl
import zalrelio.com.analytics.OptimizelyTracking
import zalrelio.com.analytics.OptimizelyTrackingLogger
import zalrelio.com.analytics.OptimizelyTracking_
import zalrelio.com.analytics.analytics.AnalyticsEventController

class OptimizelyModule {

    fun provideOptimizelyTracking(context: Context): OptimizelyTracking =
        OptimizelyTracking_.getInstance_(context)

    /**
     * Every build gets OptimizelyStagingTrackingLoggerImpl. The build-flavor use case is passed
     * into it and is not checked in this module.
     */
    fun provideOptimizelyTrackingLogger(
        analyticsEventController: AnalyticsEventController,
        getBuildFlavorUseCase: GetBuildFlavorUseCase
    ): OptimizelyTrackingLogger = OptimizelyStagingTrackingLoggerImpl(
        analyticsEventController,
        getBuildFlavorUseCase
    )
}
