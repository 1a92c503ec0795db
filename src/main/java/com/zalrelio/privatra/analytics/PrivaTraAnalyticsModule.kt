package com.zalrelio.privatra.analytics

import dagger.Provides
import dagger.hilt.components.SingletonComponent
import dagger.hilt.InstallIn
import dagger.Module
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsManager

import zalrelio.com.analytics.analytics.AnalyticsEventController

/**
 * Class providing PrivaTra analytics related classes to the graph.
 */
@Module
@InstallIn(SingletonComponent::class)
internal class PrivaTraAnalyticsModule {

    /**
     * Provides an implementation of the blue code analytics manager
     */
    @Provides
    fun providePrivaTraAnalyticsManager(
        analyticsEventController: AnalyticsEventController
    ): PrivaTraAnalyticsManager = PrivaTraAnalyticsManagerImpl(analyticsEventController = analyticsEventController)
}
