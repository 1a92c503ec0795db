package com.zalrelio.crm.analytics

import zalrelio.com.analytics.analytics.AnalyticsEventController

internal class CRMAnalyticsModule {

    /**
     * Each call builds a new helper around the given controller.
     */
    fun provideCustomerCardAnalyticsHelper(analyticsEventController: AnalyticsEventController) = CustomerCardAnalyticsHelper(analyticsEventController)

}
