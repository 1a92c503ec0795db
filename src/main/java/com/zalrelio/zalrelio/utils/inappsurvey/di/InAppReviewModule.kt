/*
 * Supplies the in-app review repository and analytics manager to the singleton component; the
 * repository comes from InAppReviewRepository_.getInstance_ with the application context.
 */
package com.zalrelio.zalrelio.utils.inappsurvey.di

import android.content.Context

import com.zalrelio.zalrelio.utils.inappsurvey.InAppAnalyticsManager
import com.zalrelio.zalrelio.utils.inappsurvey.api.InAppReviewRepository
import com.zalrelio.zalrelio.utils.inappsurvey.api.InAppReviewRepository_

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import zalrelio.com.analytics.analytics.AnalyticsEventController

@Module
@InstallIn(SingletonComponent::class)
class InAppReviewModule {

    @Provides
    fun provideInAppReviewRepository(@ApplicationContext context: Context): InAppReviewRepository = InAppReviewRepository_.getInstance_(context)

    /**
     * This binding is unscoped, so Dagger runs this method again for each injection and each
     * consumer gets its own InAppAnalyticsManager.
     */
    @Provides
    fun provideInAppAnalyticsManager(analyticsEventController: AnalyticsEventController): InAppAnalyticsManager {
        return InAppAnalyticsManager(analyticsEventController)
    }
}
