/*
 * Supplies Hilt bindings for the loyalty offers screen. The analytics manager and typeface
 * generator come from their getInstance_ factories with the application context, while the adapter
 * is built directly from four injected dependencies.
 */
package com.zalrelio.crm.infrastructure.di

import android.content.Context
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInformationManager
import com.zalrelio.crm.facade.CRMFacade
import com.zalrelio.crm.ui.loyaltyoffers.LoyaltyClubAdapter
import com.zalrelio.crm.ui.loyaltyoffers.LoyaltyClubAnalyticsManager
import com.zalrelio.crm.ui.loyaltyoffers.LoyaltyClubAnalyticsManager_
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.util.TypefaceGenerator
import com.zalrelio.uicore.util.TypefaceGenerator_
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
@InstallIn(SingletonComponent::class)
class LoyaltyOffersModule {

    @Provides
    fun provideLoyaltyClubAnalyticsManager(@ApplicationContext context: Context): LoyaltyClubAnalyticsManager {
        return LoyaltyClubAnalyticsManager_.getInstance_(context)
    }

    /**
     * Unscoped, so every injection gets a new LoyaltyClubAdapter. TypefaceGenerator comes from
     * provideTypefaceGenerator below, while ViewManager, LoyaltyInformationManager and CRMFacade
     * need bindings elsewhere in the singleton component, or Hilt reports a missing binding at
     * build time.
     */
    @Provides
    fun provideLoyaltyClubAdapter(
            viewManager: ViewManager,
            loyaltyInformationManager: LoyaltyInformationManager,
            typefaceGenerator: TypefaceGenerator,
            crmFacade: CRMFacade
    ): LoyaltyClubAdapter {
        return LoyaltyClubAdapter(
                viewManager,
                loyaltyInformationManager,
                typefaceGenerator,
                crmFacade
        )
    }

    @Provides
    fun provideTypefaceGenerator(@ApplicationContext context: Context): TypefaceGenerator {
        return TypefaceGenerator_.getInstance_(context)
    }

}
