/*
 * Hilt module in the singleton component that wires analytics objects. The Analytics value
 * produced by provideAnalytics is the same dependency Hilt passes into
 * provideAnalyticsWebInterface. The item mapper is assembled from a CategoryMapper and an
 * FbkResponseMapper that must be bound elsewhere in the graph.
 */
package com.zalrelio.marketplace.analytics.domain

import android.app.Application
import android.content.Context

import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.analytics.AnalyticsItemMapper
import com.zalrelio.marketplace.analytics.AnalyticsWebInterface
import com.zalrelio.marketplace.common.fbk.FbkResponseMapper
import com.zalrelio.marketplace.common.product.CategoryMapper

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class AnalyticsModule {

    /**
     * The cast requires the injected context to be the Application itself, which is what Hilt's
     * ApplicationContext qualifier supplies; any other Context would throw ClassCastException.
     */
    @Provides
    fun provideAnalytics(@ApplicationContext context: Context) =
        Analytics.getInstance(context as Application)

    @Provides
    fun provideAnalyticsItemMapper(
        categoryMapper: CategoryMapper,
        fbkResponseMapper: FbkResponseMapper
    ): AnalyticsItemMapper {
        return AnalyticsItemMapper(categoryMapper, fbkResponseMapper)
    }

    @Provides
    fun provideAnalyticsWebInterface(
        analytics: Analytics
    ) =
        AnalyticsWebInterface(analytics)
}
