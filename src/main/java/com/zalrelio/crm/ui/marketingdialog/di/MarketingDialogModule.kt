/*
 * Hilt module in the app-wide singleton component that builds the marketing dialog use cases and
 * the two SharedPreferences wrappers they use. Both save-paper use cases take the wrapper made by
 * provideSavePaperMarketingDialogSharedPreferencesWrapper. The versatile should-show use case
 * takes the wrapper from the last provider. None of the providers is scoped, so Dagger calls them
 * again and builds new objects for each request.
 */
package com.zalrelio.crm.ui.marketingdialog.di

import android.content.Context
import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager
import com.zalrelio.crm.ui.marketingdialog.usecase.savepaperdialog.PersistSavePaperMarketingDialogWasShownUseCase
import com.zalrelio.crm.ui.marketingdialog.usecase.savepaperdialog.SavePaperMarketingDialogSharedPreferencesWrapper
import com.zalrelio.crm.ui.marketingdialog.usecase.savepaperdialog.ShouldShowSavePaperMarketingDialogUseCase
import com.zalrelio.crm.ui.marketingdialog.usecase.versatiledialog.ShouldShowVersatileMarketingDialogUseCase
import com.zalrelio.crm.ui.marketingdialog.usecase.versatiledialog.VersatileMarketingDialogSharedPreferencesWrapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class MarketingDialogModule {

    /**
     * Dagger matches this provider by its return type, not its name. It gets the wrapper argument
     * by calling the wrapper provider below, so the order of the two functions in the class does
     * not matter.
     */
    @Provides
    fun providePersistSavePaperMarketingDialogWasShownUseCase(sharedPreferencesWrapper: SavePaperMarketingDialogSharedPreferencesWrapper): PersistSavePaperMarketingDialogWasShownUseCase {
        return PersistSavePaperMarketingDialogWasShownUseCase(sharedPreferencesWrapper)
    }
    /**
     * Uses the application context rather than an Activity context, so a wrapper that outlives a
     * screen does not keep that screen's Activity in memory.
     */
    @Provides
    fun provideSavePaperMarketingDialogSharedPreferencesWrapper(
        @ApplicationContext context: Context
    ): SavePaperMarketingDialogSharedPreferencesWrapper =
        SavePaperMarketingDialogSharedPreferencesWrapper(context)

    /**
     * Gives the should-show check the same kind of wrapper that the persist use case writes
     * through. It also passes the concrete LoyaltyCustomerManager and the home-store country code
     * use case.
     */
    @Provides
    fun provideShouldShowSavePaperMarketingDialogUseCase(
        sharedPreferencesWrapper: SavePaperMarketingDialogSharedPreferencesWrapper,
        loyaltyCustomerManager: LoyaltyCustomerManager,
        getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase
    ): ShouldShowSavePaperMarketingDialogUseCase = ShouldShowSavePaperMarketingDialogUseCase(
        sharedPreferencesWrapper,
        loyaltyCustomerManager,
        getHomeStoreCountryCodeUseCase
    )


    /**
     * Despite the function name, this binds ShouldShowVersatileMarketingDialogUseCase. Unlike the
     * save-paper check, it also takes a FeaturesManager, and its loyalty dependency is the
     * LoyaltyCustomerManagerFacade type.
     */
    @Provides
    fun provideShouldShowThreeYrsKCardMarketingDialogUseCase(
        featuresManager: FeaturesManager,
        sharedPreferencesWrapper: VersatileMarketingDialogSharedPreferencesWrapper,
        getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
        loyaltyCustomerManager: LoyaltyCustomerManagerFacade
    ): ShouldShowVersatileMarketingDialogUseCase = ShouldShowVersatileMarketingDialogUseCase(
        featuresManager,
        sharedPreferencesWrapper,
        getHomeStoreCountryCodeUseCase,
        loyaltyCustomerManager
    )

    /**
     * Supplies the versatile wrapper to the provider above. Renaming either function leaves the
     * wiring unchanged, since only the return type is used.
     */
    @Provides
    fun provideThreeYrsKCardMarketingDialogSharedPreferencesWrapper(
        @ApplicationContext context: Context
    ): VersatileMarketingDialogSharedPreferencesWrapper =
        VersatileMarketingDialogSharedPreferencesWrapper(context)
}
