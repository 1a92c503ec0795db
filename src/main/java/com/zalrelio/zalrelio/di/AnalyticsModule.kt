/*
 * Puts analytics objects into the Hilt graph. The event controller comes from the
 * AndroidAnnotations-generated AnalyticsEventController_ class, built with the application
 * context. The FAQ contact helper is then built from that controller.
 */
package com.zalrelio.zalrelio.di

import android.content.Context
import com.zalrelio.zalrelio.helpcontactfeedback.analytics.ContactFaqAnalyticsHelper
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.AnalyticsEventController_
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
internal class AnalyticsModule {

    @Provides
    fun provideAnalyticsEventController(@ApplicationContext context: Context): AnalyticsEventController =
        AnalyticsEventController_.getInstance_(context)

    /**
     * The return type is inferred as ContactFaqAnalyticsHelper. Each injection builds a new helper
     * around the provided controller.
     */
    @Provides
    fun provideContactFaqAnalyticsHelper(analyticsEventController: AnalyticsEventController) =
        ContactFaqAnalyticsHelper(analyticsEventController)
}
