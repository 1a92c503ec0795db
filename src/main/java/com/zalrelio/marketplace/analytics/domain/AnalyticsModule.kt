package com.zalrelio.marketplace.analytics.domain

import android.app.Application
import android.content.Context

import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.analytics.AnalyticsItemMapper
import com.zalrelio.marketplace.analytics.AnalyticsWebInterface
import com.zalrelio.marketplace.common.fbk.FbkResponseMapper
import com.zalrelio.marketplace.common.product.CategoryMapper

class AnalyticsModule {

    /**
     * The cast throws ClassCastException unless the context passed in is the Application itself,
     * so an Activity or other wrapped context fails here.
     */
    fun provideAnalytics(context: Context) =
        Analytics.getInstance(context as Application)

    fun provideAnalyticsItemMapper(
        categoryMapper: CategoryMapper,
        fbkResponseMapper: FbkResponseMapper
    ): AnalyticsItemMapper {
        return AnalyticsItemMapper(categoryMapper, fbkResponseMapper)
    }

    fun provideAnalyticsWebInterface(
        analytics: Analytics
    ) =
        AnalyticsWebInterface(analytics)
}
