package com.zalrelio.config

import android.content.Context

/**
 * Exposes each config manager as a shared singleton, since every provider returns the generated
 * `getInstance_` bean rather than constructing a new object.
 */
class CoreConfigModule {

    fun provideMarketingConfigManager(context: Context): MarketingConfigManager =
        MarketingConfigManager_.getInstance_(context)

    fun provideRemoteConfigManager(context: Context): RemoteConfigManager =
        RemoteConfigManager_.getInstance_(context)

    fun providePreferencesConfigManager(context: Context): PreferencesConfigManager =
        PreferencesConfigManager_.getInstance_(context)

    fun provideStatisticsConfigManager(context: Context): StatisticsConfigManager =
        StatisticsConfigManager_.getInstance_(context)

}
