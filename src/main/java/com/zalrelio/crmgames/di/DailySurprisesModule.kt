/*
 * Exposes a factory that builds the daily surprises analytics manager around the given analytics
 * event controller.
 */
package com.zalrelio.crmgames.di

import com.zalrelio.crmgames.ui.dailysurprises.helper.DailySurprisesAnalyticsManager
import zalrelio.com.analytics.analytics.AnalyticsEventController

class DailySurprisesModule {

    fun provideDailySurprisesAnalyticsManager(
        analyticsEventController: AnalyticsEventController
    ) =
        DailySurprisesAnalyticsManager(analyticsEventController)
}
