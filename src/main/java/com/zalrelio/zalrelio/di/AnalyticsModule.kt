package com.zalrelio.zalrelio.di

import android.content.Context
import com.zalrelio.zalrelio.helpcontactfeedback.analytics.ContactFaqAnalyticsHelper
import zalrelio.com.analytics.analytics.AnalyticsEventController
import zalrelio.com.analytics.analytics.AnalyticsEventController_

internal class AnalyticsModule {

    /**
     * Goes through the AndroidAnnotations-generated factory so the bean receives its own
     * injections. The bean, not this module, decides its scope.
     */
    fun provideAnalyticsEventController(context: Context): AnalyticsEventController =
        AnalyticsEventController_.getInstance_(context)

    fun provideContactFaqAnalyticsHelper(analyticsEventController: AnalyticsEventController) =
        ContactFaqAnalyticsHelper(analyticsEventController)
}
