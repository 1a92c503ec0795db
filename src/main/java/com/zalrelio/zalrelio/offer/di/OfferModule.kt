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

/**
 * The underscore types are AndroidAnnotations-generated classes. getInstance_ lets their annotated
 * fields be injected, which a plain constructor would skip.
 */
class OfferModule {

    fun provideCblLoyaltyOfferFetcher(context: Context): CblLoyaltyOfferFetcher =
        CblLoyaltyOfferFetcher_.getInstance_(context)

    fun provideCblOfferCycleFetcher(context: Context): CblOfferCycleFetcher =
        CblOfferCycleFetcher_.getInstance_(context)

    fun provideCblOfferFetcher(context: Context): CblOfferFetcher =
        CblOfferFetcher_.getInstance_(context)

    /**
     * A new instance is returned on every call, so callers share no state.
     */
    fun provideFilterChipsUseCase(): GetFilterChipsUseCase = GetFilterChipsUseCase()

    /**
     * A new manager is built per call around the given controller.
     */
    fun provideOfferAlarmAnalyticsManager(
        analyticsEventController: AnalyticsEventController
    ): OfferAlarmAnalyticsManager =
        OfferAlarmAnalyticsManager(analyticsEventController)

    fun provideOfferCycleIdCache(context: Context): OfferCycleIdCache =
        OfferCycleIdCache_.getInstance_(context)

    fun provideOfferSearchResultProvider(): OffersSearchUseCaseSync = OffersSearchUseCaseSync()

    fun provideOffersAnalyticsManager(context: Context): OffersAnalyticsManager =
        OffersAnalyticsManager_.getInstance_(context)
}
