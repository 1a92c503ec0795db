/*
 * Hilt bindings in the singleton component for shopping history networking and analytics. They
 * provide a named LoyaltyMapper for ShoppingHistoryAPI and expose the app's analytics controller
 * as the facade type.
 */
package com.zalrelio.shoppinghistory.di

import android.content.Context
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.facade.AnalyticsEventControllerFacade
import com.zalrelio.network.api.implementation.LoyaltyMapper
import com.zalrelio.shoppinghistory.business.ShoppingHistoryAPI
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import zalrelio.com.analytics.analytics.AnalyticsEventController

@Module
@InstallIn(SingletonComponent::class)
class ShoppingHistoryModule {

    @Provides
    @Named(SHOPPING_HISTORY_V2_API)
    fun provideLoyaltyShoppingHistoryAuthMapper(
        @ApplicationContext context: Context,
        coreConfig: CoreConfig
    ): LoyaltyMapper {
        return LoyaltyMapper(
            context, ShoppingHistoryAPI::class.java, coreConfig,
        )
    }

    /**
     * The summary's analytics manager takes the facade; the app's analytics event controller implements it.
     */
    @Provides
    fun provideAnalyticsEventControllerFacade(
        analyticsEventController: AnalyticsEventController
    ): AnalyticsEventControllerFacade = analyticsEventController

    companion object {
        /**
         * The qualifier string shared by the provider and its injection sites, which must all use
         * this constant to resolve to the same binding.
         */
        const val SHOPPING_HISTORY_V2_API = "ShoppingHistoryV2API"
    }
}
