/*
 * Hilt module in the singleton component that builds the customer card analytics helper from the
 * injected analytics event controller.
 */
package com.zalrelio.crm.analytics

import zalrelio.com.analytics.analytics.AnalyticsEventController
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal class CRMAnalyticsModule {

    @Provides
    fun provideCustomerCardAnalyticsHelper(analyticsEventController: AnalyticsEventController) = CustomerCardAnalyticsHelper(analyticsEventController)

}
