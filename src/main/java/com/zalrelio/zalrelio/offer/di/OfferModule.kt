/*
 * Hilt module installed in the singleton component that supplies the offer fetchers, the cycle-id
 * cache, the analytics managers and the use cases to injection sites. Five providers get their
 * objects from the underscore-suffixed classes' getInstance_ with the application context, and the
 * others call constructors directly. No provider carries a scope annotation, so Hilt calls the
 * method again for every injection.
 */
package com.zalrelio.zalrelio.offer.di

import android.content.Context
import com.zalrelio.common.cbl.persistence.offer.CblLoyaltyOfferFetcher
import com.zalrelio.common.cbl.persistence.offer.CblLoyaltyOfferFetcher_
import com.zalrelio.common.cbl.persistence.offer.CblOfferCycleFetcher
import com.zalrelio.common.cbl.persistence.offer.CblOfferCycleFetcher_
import com.zalrelio.common.cbl.persistence.offer.CblOfferFetcher
import com.zalrelio.common.cbl.persistence.offer.CblOfferFetcher_
import com.zalrelio.zalrelio.offer.data.OfferCycleIdCache
import com.zalrelio.zalrelio.offer.data.OfferCycleIdCache_
import com.zalrelio.zalrelio.offer.main.GetFilterChipsUseCase
import com.zalrelio.zalrelio.offer.main.OffersSearchUseCaseSync
import com.zalrelio.zalrelio.offer.utils.OffersAnalyticsManager
import com.zalrelio.zalrelio.offer.utils.OffersAnalyticsManager_
import com.zalrelio.zalrelio.offeralarm.analytics.OfferAlarmAnalyticsManager
import zalrelio.com.analytics.analytics.AnalyticsEventController
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class OfferModule {

    @Provides
    fun provideCblLoyaltyOfferFetcher(@ApplicationContext context: Context): CblLoyaltyOfferFetcher =
        CblLoyaltyOfferFetcher_.getInstance_(context)

    @Provides
    fun provideCblOfferCycleFetcher(@ApplicationContext context: Context): CblOfferCycleFetcher =
        CblOfferCycleFetcher_.getInstance_(context)

    @Provides
    fun provideCblOfferFetcher(@ApplicationContext context: Context): CblOfferFetcher =
        CblOfferFetcher_.getInstance_(context)

    /**
     * Unscoped, so each injection point receives a fresh GetFilterChipsUseCase, as with
     * OffersSearchUseCaseSync below.
     */
    @Provides
    fun provideFilterChipsUseCase(): GetFilterChipsUseCase = GetFilterChipsUseCase()

    /**
     * Needs an AnalyticsEventController binding in the graph. Without one, Hilt fails at build
     * time.
     */
    @Provides
    fun provideOfferAlarmAnalyticsManager(
        analyticsEventController: AnalyticsEventController
    ): OfferAlarmAnalyticsManager =
        OfferAlarmAnalyticsManager(analyticsEventController)

    @Provides
    fun provideOfferCycleIdCache(@ApplicationContext context: Context): OfferCycleIdCache =
        OfferCycleIdCache_.getInstance_(context)

    @Provides
    fun provideOfferSearchResultProvider(): OffersSearchUseCaseSync = OffersSearchUseCaseSync()

    @Provides
    fun provideOffersAnalyticsManager(@ApplicationContext context: Context): OffersAnalyticsManager =
        OffersAnalyticsManager_.getInstance_(context)
}
