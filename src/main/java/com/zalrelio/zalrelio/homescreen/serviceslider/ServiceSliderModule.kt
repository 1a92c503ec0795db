/*
 * Supplies Hilt bindings that build each slider service from its collaborators and then wire all
 * seven into ServiceSliderManager. No provider method carries a scope annotation, so Dagger calls
 * a provider again for every injection request, and the manager receives its own service
 * instances. Several providers declare their parameters in a different order from the constructor
 * they call. The argument order inside each body, not the signature, decides which constructor
 * slot a dependency fills.
 */
package com.zalrelio.zalrelio.homescreen.serviceslider

import android.content.Context
import android.content.res.Resources
import com.zalrelio.cache.StoreDataCache
import com.zalrelio.common.auth.LoginHandler
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.contentpartnership.GetDisneyPlusEnabledUseCase
import com.zalrelio.common.facade.privatra.PrivaTraDialogHolderInterface
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsManager
import com.zalrelio.common.facade.privatra.remote_config.GetPrivaTraMarketingOverlayVisibilityUseCase
import com.zalrelio.common.facade.clickandreserve.ClickAndReserveBadgeSharedPrefManager
import com.zalrelio.common.facade.mpay.MPayStatusProvider
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.common.kscandz.IsKScanDZEnabledUseCaseI
import com.zalrelio.contentpartnership.ui.ui.views.DisneyPlusRepository
import com.zalrelio.crm.ui.customercard.qr.CustomerCardFragmentsFactory
import com.zalrelio.echarge.EMobilityWrapper
import com.zalrelio.echarge.usecase.EMobilityEligibilityUseCase
import com.zalrelio.echarge.usecase.EMobilityEnabledUseCase
import com.zalrelio.zalrelio.homescreen.clickandreserve.ClickAndReserveEnabledUseCase
import com.zalrelio.zalrelio.login.LoginHelper
import com.zalrelio.zalrelio.mymedia.GetDisneyPlusDirectionUseCase
import com.zalrelio.mpay.ui.navigation.MPayNavigationHelper
import com.zalrelio.mss.ui.helper.MSSBadgeHelper
import com.zalrelio.mss.ui.navigation.MSSEntryNavigationHelper
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.kscan.usecases.cart.reset.ShouldResetCartUseCase
import com.zalrelio.webviewfeature.impl.ClickAndReserveWebViewService
import zalrelio.com.accountkit.oauth.AuthController
import zalrelio.com.accountkit.oauth.OAuthManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so these bindings are available to every component below it.
 */
@Module
@InstallIn(SingletonComponent::class)
class ServiceSliderModule {

    /**
     * ClickReserveService receives only the web view service.
     */
    @Provides
    fun provideClickReserveService(
        clickAndReserveWebViewService: ClickAndReserveWebViewService
    ): ClickReserveService {
        return ClickReserveService(
            clickAndReserveWebViewService
        )
    }

    /**
     * The digital receipt service gets the auth controller, the store data cache and the view
     * manager, passed in the same order as declared.
     */
    @Provides
    fun provideDigitalReceiptService(
        authController: AuthController,
        storeDataCache: StoreDataCache,
        viewManager: ViewManager
    ): DigitalReceiptService {
        return DigitalReceiptService(
            authController,
            storeDataCache,
            viewManager
        )
    }

    /**
     * Passes the enabled and eligibility use cases, the wrapper and the login handler to
     * EMobilityService in declaration order.
     */
    @Provides
    fun provideEMobilityService(
        eMobilityEnabledUseCase: EMobilityEnabledUseCase,
        eMobilityEligibilityUseCase: EMobilityEligibilityUseCase,
        eMobilityWrapper: EMobilityWrapper,
        loginHandler: LoginHandler,
    ): EMobilityService {
        return EMobilityService(
            eMobilityEnabledUseCase,
            eMobilityEligibilityUseCase,
            eMobilityWrapper,
            loginHandler
        )
    }

    /**
     * The first eight arguments bind by position and the remaining five by name, including
     * privaTraDialogHolderInterface going to the privaTraDialogHolder parameter. Any change to the
     * leading constructor parameters needs a matching change here.
     */
    @Provides
    fun provideMPayService(
        @ApplicationContext context: Context,
        screenNavigator: MPayNavigationHelper,
        storeDataCache: StoreDataCache,
        viewManager: ViewManager,
        privaTraManager: PrivaTraManager,
        getPrivaTraMarketingOverlayVisibilityUseCase: GetPrivaTraMarketingOverlayVisibilityUseCase,
        mPayStatusProvider: MPayStatusProvider,
        privaTraAnalyticsManager: PrivaTraAnalyticsManager,
        featuresManager: FeaturesManager,
        privaTraDialogHolderInterface: PrivaTraDialogHolderInterface,
        mPayServiceViewModel: MPayServiceViewModel,
        loginHelper: LoginHelper,
        customerCardFragmentsFactory: CustomerCardFragmentsFactory
    ): MPayService {
        // The ninth constructor parameter is left at its default value
        return MPayService(
            context,
            screenNavigator,
            storeDataCache,
            viewManager,
            privaTraManager,
            getPrivaTraMarketingOverlayVisibilityUseCase,
            mPayStatusProvider,
            privaTraAnalyticsManager,
            featuresManager = featuresManager,
            privaTraDialogHolder = privaTraDialogHolderInterface,
            mPayServiceViewModel = mPayServiceViewModel,
            loginHelper = loginHelper,
            customerCardFragmentsFactory = customerCardFragmentsFactory
        )
    }

    /**
     * mssBadgeHelper is declared first but passed to MSSService sixth. The call's argument order,
     * not this signature, sets the slot it fills.
     */
    @Provides
    fun provideMssService(
        mssBadgeHelper: MSSBadgeHelper,
        storeDataCache: StoreDataCache,
        viewManager: ViewManager,
        mssEntryNavigationHelper: MSSEntryNavigationHelper,
        loginHelper: LoginHelper,
        isKScanDZEnabledUseCaseI: IsKScanDZEnabledUseCaseI,
        shouldResetCartUseCase: ShouldResetCartUseCase
    ): MSSService {
        return MSSService(
            storeDataCache,
            viewManager,
            mssEntryNavigationHelper,
            loginHelper,
            isKScanDZEnabledUseCaseI,
            mssBadgeHelper,
            shouldResetCartUseCase
        )
    }

    /**
     * Resources is requested directly, so the graph must hold a binding for it. It is passed first
     * to MyMediaService even though it is declared third.
     */
    @Provides
    fun provideMyMediaService(
        viewManager: ViewManager,
        disneyPlusRepository: DisneyPlusRepository,
        resources: Resources,
        getDisneyPlusEnabledUseCase: GetDisneyPlusEnabledUseCase,
        disneyPlusDirectionUseCase: GetDisneyPlusDirectionUseCase
    ): MyMediaService {
        return MyMediaService(
            resources,
            viewManager,
            disneyPlusRepository,
            getDisneyPlusEnabledUseCase,
            disneyPlusDirectionUseCase
        )
    }

    /**
     * Takes all seven services. Because none of them is scoped, the provider above builds each one
     * fresh for this request.
     */
    @Provides
    fun provideServiceSliderManager(
        clickReserveService: ClickReserveService,
        myMediaService: MyMediaService,
        mPayService: MPayService,
        mssService: MSSService,
        shoppingListService: ShoppingListService,
        eMobilityService: EMobilityService,
        digitalReceiptService: DigitalReceiptService,
    ): ServiceSliderManager {
        // The argument order here follows the manager's constructor, with mss before mPay and the
        // shopping list last. It does not follow the display order, which the manager fixes
        // itself.
        return ServiceSliderManager(
            clickReserveService,
            myMediaService,
            mssService,
            mPayService,
            eMobilityService,
            digitalReceiptService,
            shoppingListService
        )
    }

    /**
     * The parameter named authController is an OAuthManager, unlike the AuthController given to
     * the digital receipt service.
     */
    @Provides
    fun provideShoppingListService(
        settingsPersister: SettingsPersister,
        loginHelper: LoginHelper,
        authController: OAuthManager
    ): ShoppingListService {
        // All three are passed positionally in the order declared.
        return ShoppingListService(
            settingsPersister,
            loginHelper,
            authController
        )
    }
}
