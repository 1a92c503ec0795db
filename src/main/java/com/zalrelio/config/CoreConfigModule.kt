/*
 * Bridges the AndroidAnnotations singleton config managers into Hilt, so that code injected by
 * Hilt and code calling the generated classes directly share the same instances, each created on
 * first request with the application context.
 */
package com.zalrelio.config

import android.content.Context
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * The provide methods carry no Hilt scope, so each single instance comes from its getInstance_
 * call instead.
 */
@Module
@InstallIn(SingletonComponent::class)
class CoreConfigModule {

    /**
     * The application context keeps the long-lived singleton from holding on to an Activity.
     */
    @Provides
    fun provideMarketingConfigManager(@ApplicationContext context: Context): MarketingConfigManager =
        MarketingConfigManager_.getInstance_(context)

    @Provides
    fun provideRemoteConfigManager(@ApplicationContext context: Context): RemoteConfigManager =
        RemoteConfigManager_.getInstance_(context)

    @Provides
    fun providePreferencesConfigManager(@ApplicationContext context: Context): PreferencesConfigManager =
        PreferencesConfigManager_.getInstance_(context)

    @Provides
    fun provideStatisticsConfigManager(@ApplicationContext context: Context): StatisticsConfigManager =
        StatisticsConfigManager_.getInstance_(context)

}
