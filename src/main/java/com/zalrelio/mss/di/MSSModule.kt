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

/**
 * Provider functions for the MSS feature. Each call builds a new object, except provideMSSFacade,
 * which returns the one shared singleton.
 */
class MSSModule {

    fun provideBasketProvider(
        homeStoreChangeManager: HomeStoreChangeManager,
        reminderToAddCrateSharedPrefsWrapper: ReminderToAddCrateSharedPrefsWrapper,
    ) = BasketProvider(
        homeStoreChangeManager,
        reminderToAddCrateSharedPrefsWrapper,
    )

    fun provideMSSAnalyticsHelper(analyticsEventController: AnalyticsEventController) = MSSAnalyticsHelper(analyticsEventController)

    fun provideMSSAvailablePackagingManager() = MSSAvailablePackagingManager()

    fun provideMSSBasketAdapter() = MSSBasketAdapter()

    fun provideMSSCheckoutQRHelper(
        kqrCodeParser: KQRCodeParser,
        remoteLogger: RemoteLogger,
    ) = MSSCheckoutQRHelper(kqrCodeParser, remoteLogger)

    fun provideMSSConfig() = MSSConfig()

    fun provideMSSCrateManager() = MSSCrateManager()

    fun provideMSSCustomerInfoProvider(loyaltyManager: LoyaltyCustomerManagerFacade) = MSSCustomerInfoProvider(loyaltyManager)

    /**
     * Hands out DeleteBasketUseCase under the common MSSDeleteBasketFacade type, so callers
     * outside this module depend only on that type.
     */
    fun provideMSSDeleteBasketFacade(
        mssPersistenceManager: MSSPersistenceManager,
        basketProvider: BasketProvider,
    ): MSSDeleteBasketFacade = DeleteBasketUseCase(mssPersistenceManager, basketProvider)

    fun provideMSSDialogHelper(viewManager: ViewManager) = MSSDialogHelper(viewManager)

    fun provideMSSDisplayErrorHelper(mssDialogHelper: MSSDialogHelper) = MSSDisplayErrorDialogHelper(mssDialogHelper)

    /**
     * MSSFacade is an AndroidAnnotations singleton bean, so every caller gets the same instance
     * and shares its mutable fields.
     */
    fun provideMSSFacade(context: Context): MSSFacade = MSSFacade_.getInstance_(context)

    fun provideMSSFailedRequestsManager() = MSSFailedRequestsManager()

    fun provideMSSPersistenceManager(homeStoreChangeManager: HomeStoreChangeManager) = MSSPersistenceManager(homeStoreChangeManager)

    fun provideMSSTermsAndConditionsManager(mssPersistenceManager: MSSPersistenceManager) = MSSTermsAndConditionsManager(mssPersistenceManager)

    fun provideMSSelectOptionListAdapter() = MSSelectOptionListAdapter()

    fun provideMssTeaser(context: Context) = MssTeaser(context)

    /**
     * The Context is passed straight to the wrapper, so it decides which context it keeps.
     */
    fun provideReminderToAddCrateSharedPrefsWrapper(context: Context) = ReminderToAddCrateSharedPrefsWrapper(context)

}
