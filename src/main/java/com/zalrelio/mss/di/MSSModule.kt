/*
 * Declares how Hilt builds the self-scanning objects for the whole app. Each provider either wraps
 * a plain constructor call or binds an interface to its implementation, so consumers ask for a
 * type and never construct it themselves. Only the BasketProvider is scoped as a singleton. Every
 * other provider runs again on each injection and hands out a new object. MSSPersistenceManager is
 * one such object, passed into the terms-and-conditions manager and the delete-basket use case.
 * Providers that need a Context take the application context, so none of these objects holds an
 * Activity.
 */
package com.zalrelio.mss.di

import android.content.Context

import com.zalrelio.common.cbl.persistence.store.HomeStoreChangeManager
import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.zalrelio.common.facade.MSSDeleteBasketFacade
import com.zalrelio.mss.MSSConfig
import com.zalrelio.mss.data.MSSPersistenceManager
import com.zalrelio.mss.data.ReminderToAddCrateSharedPrefsWrapper
import com.zalrelio.mss.facade.MSSFacade
import com.zalrelio.mss.facade.MSSFacade_
import com.zalrelio.mss.networking.MSSFailedRequestsManager
import com.zalrelio.mss.ui.basket.MSSBasketAdapter
import com.zalrelio.mss.ui.entry.MSSTermsAndConditionsManager
import com.zalrelio.mss.ui.helper.MSSCheckoutQRHelper
import com.zalrelio.mss.ui.helper.MSSCustomerInfoProvider
import com.zalrelio.mss.ui.helper.MSSDisplayErrorDialogHelper
import com.zalrelio.mss.ui.helper.analytics.MSSAnalyticsHelper
import com.zalrelio.mss.ui.helper.dialog.MSSDialogHelper
import com.zalrelio.mss.ui.scanning.crates.MSSCrateManager
import com.zalrelio.mss.ui.scanning.selectpackaging.MSSAvailablePackagingManager
import com.zalrelio.mss.ui.scanning.selectpackaging.MSSelectOptionListAdapter
import com.zalrelio.mss.ui.teaser.MssTeaser
import com.zalrelio.mss.usecases.BasketProvider
import com.zalrelio.mss.usecases.DeleteBasketUseCase
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.util.logging.RemoteLogger
import com.zalrelio.util.qr.KQRCodeParser

import zalrelio.com.analytics.analytics.AnalyticsEventController

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class MSSModule {

    @Provides
    @Singleton
    fun provideBasketProvider(
        homeStoreChangeManager: HomeStoreChangeManager,
        reminderToAddCrateSharedPrefsWrapper: ReminderToAddCrateSharedPrefsWrapper,
    ) = BasketProvider(
        homeStoreChangeManager,
        reminderToAddCrateSharedPrefsWrapper,
    )

    /**
     * Unscoped: each injection point receives its own helper wrapping the shared analytics
     * controller.
     */
    @Provides
    fun provideMSSAnalyticsHelper(analyticsEventController: AnalyticsEventController) = MSSAnalyticsHelper(analyticsEventController)

    @Provides
    fun provideMSSAvailablePackagingManager() = MSSAvailablePackagingManager()

    @Provides
    fun provideMSSBasketAdapter() = MSSBasketAdapter()

    @Provides
    fun provideMSSCheckoutQRHelper(
        kqrCodeParser: KQRCodeParser,
        remoteLogger: RemoteLogger,
    ) = MSSCheckoutQRHelper(kqrCodeParser, remoteLogger)

    @Provides
    fun provideMSSConfig() = MSSConfig()

    @Provides
    fun provideMSSCrateManager() = MSSCrateManager()

    @Provides
    fun provideMSSCustomerInfoProvider(loyaltyManager: LoyaltyCustomerManagerFacade) = MSSCustomerInfoProvider(loyaltyManager)

    /**
     * Binds the MSSDeleteBasketFacade interface to DeleteBasketUseCase. Code that only knows the
     * interface gets a use case combining a new persistence manager with the singleton basket
     * provider.
     */
    @Provides
    fun provideMSSDeleteBasketFacade(
        mssPersistenceManager: MSSPersistenceManager,
        basketProvider: BasketProvider,
    ): MSSDeleteBasketFacade = DeleteBasketUseCase(mssPersistenceManager, basketProvider)

    /**
     * MSSDialogHelper needs the ViewManager; the error-dialog helper below depends on it in turn,
     * so asking for either one resolves this chain.
     */
    @Provides
    fun provideMSSDialogHelper(viewManager: ViewManager) = MSSDialogHelper(viewManager)

    @Provides
    fun provideMSSDisplayErrorHelper(mssDialogHelper: MSSDialogHelper) = MSSDisplayErrorDialogHelper(mssDialogHelper)

    /**
     * The facade is not constructed here but fetched through MSSFacade_.getInstance_. Because
     * MSSFacade is declared as an EBean singleton, callers share one facade even though this
     * provider has no Dagger scope.
     */
    @Provides
    fun provideMSSFacade(@ApplicationContext context: Context): MSSFacade = MSSFacade_.getInstance_(context)

    @Provides
    fun provideMSSFailedRequestsManager() = MSSFailedRequestsManager()

    /**
     * Each call yields a fresh manager around the shared HomeStoreChangeManager; anything it keeps
     * in memory is not shared with other instances.
     */
    @Provides
    fun provideMSSPersistenceManager(homeStoreChangeManager: HomeStoreChangeManager) = MSSPersistenceManager(homeStoreChangeManager)

    @Provides
    fun provideMSSTermsAndConditionsManager(mssPersistenceManager: MSSPersistenceManager) = MSSTermsAndConditionsManager(mssPersistenceManager)

    @Provides
    fun provideMSSelectOptionListAdapter() = MSSelectOptionListAdapter()

    @Provides
    fun provideMssTeaser(@ApplicationContext context: Context) = MssTeaser(context)

    /**
     * Built with the application context so the wrapper can reach shared preferences without tying
     * itself to a screen.
     */
    @Provides
    fun provideReminderToAddCrateSharedPrefsWrapper(@ApplicationContext context: Context) = ReminderToAddCrateSharedPrefsWrapper(context)

}
