/*
 * Builds the e-mobility feature's object graph for Hilt, where each provider method constructs one
 * collaborator from app-wide dependencies and the graph converges on EMobilityWrapperImpl. The
 * wrapper gets seven data providers through EMobilityProviderParams, plus the out-navigator,
 * address, tracking, activity and asset providers. The navigator and the wrapper depend on each
 * other, and the navigator breaks that cycle by receiving the wrapper lazily. The address provider
 * and the eligibility, enablement, wallet and name-check use cases all take a
 * GetHomeStoreCountryCodeUseCase.
 */
package com.zalrelio.echarge.di

import android.app.Application
import android.content.Context

import com.zalrelio.common.CoreConfig
import com.zalrelio.common.account.AccountData
import com.zalrelio.common.account.UserInfoRepository
import com.zalrelio.common.accountkit.CidaasTokenManager
import com.zalrelio.common.auth.CidaasClientIdHelper
import com.zalrelio.common.auth.LoginHandler
import com.zalrelio.common.facade.CoreFacade
import com.zalrelio.common.facade.LoyaltyCustomerManagerFacade
import com.zalrelio.common.facade.privatra.PrivaTraActivityInterface
import com.zalrelio.common.facade.privatra.PrivaTraManager
import com.zalrelio.common.facade.privatra.emobility.PrivaTraTransactionUseCase
import com.zalrelio.common.facade.privatra.emobility.EMobilityOutListener
import com.zalrelio.common.facade.payment.MPayCountryRemoteLogger
import com.zalrelio.common.location.UserLocationProvider
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.map_commons.utils.CheckServiceAvailability
import com.zalrelio.echarge.EMobilityWrapper
import com.zalrelio.echarge.EMobilityWrapperImpl
import com.zalrelio.echarge.provider.EMobilityAddressProvider
import com.zalrelio.echarge.provider.EMobilityAssetProvider
import com.zalrelio.echarge.provider.EMobilityLiteralsProvider
import com.zalrelio.echarge.provider.EMobilityMapProvider
import com.zalrelio.echarge.provider.EMobilityMarketLauncherProvider
import com.zalrelio.echarge.provider.EMobilityOutNavigator
import com.zalrelio.echarge.provider.EMobilityPersonalDataProvider
import com.zalrelio.echarge.provider.EMobilitySessionDataProvider
import com.zalrelio.echarge.provider.EMobilityTenderProvider
import com.zalrelio.echarge.provider.EMobilityTokenProvider
import com.zalrelio.echarge.provider.EMobilityTrackingProvider
import com.zalrelio.echarge.usecase.EMobilityEligibilityUseCase
import com.zalrelio.echarge.usecase.EMobilityEnabledUseCase
import com.zalrelio.echarge.usecase.EMobilityHasInvalidNamesUseCase
import com.zalrelio.echarge.usecase.EMobilityWalletEnabledUseCase
import com.zalrelio.echarge.util.EMobilityAddressMapper
import com.zalrelio.map_commons.factory.KlMap
import com.zalrelio.map_commons.factory.MapFactory
import com.zalrelio.payment.EMobilityPaymentWrapper
import com.zalrelio.util.logging.RemoteLogger

import dagger.Lazy
import dagger.Module
import dagger.Provides

import zalrelio.com.accountkit.oauth.AuthController
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Installed in the singleton component so its bindings can draw on application-level dependencies.
 * No method here carries a scope annotation, so Dagger calls the method again for each injection
 * point rather than reusing one instance.
 */
@Module
@InstallIn(SingletonComponent::class)
internal class EMobilityModule {

    /**
     * Combines stored user info, the home store country code and the address mapper into the
     * address source that provideEMobilityWrapper receives.
     */
    @Provides
    fun provideAddress(
        userInfoRepository: UserInfoRepository,
        getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
        eMobilityAddressMappingUseCase: EMobilityAddressMapper,
    ): EMobilityAddressProvider =
        EMobilityAddressProvider(
            userInfoRepository,
            getHomeStoreCountryCodeUseCase,
            eMobilityAddressMappingUseCase,
        )

    /**
     * The resulting name check is injected into provideEmobilityEligibilityUseCase as its
     * checkCharactersUseCase argument.
     */
    @Provides
    fun provideCheckCharactersUseCase(
        getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
        remoteLogger: RemoteLogger,
    ): EMobilityHasInvalidNamesUseCase =
        EMobilityHasInvalidNamesUseCase(
            getHomeStoreCountryCodeUseCase,
            remoteLogger,
        )

    @Provides
    fun provideEMobilityAssetProvider(): EMobilityAssetProvider = EMobilityAssetProvider()

    /**
     * Binds the listener interface to the navigator, so a request for EMobilityOutListener yields
     * an EMobilityOutNavigator. Because that binding is unscoped, this is a newly built navigator,
     * not the one the wrapper holds.
     */
    @Provides
    fun provideEMobilityOutListener(eMobilityOutNavigator: EMobilityOutNavigator): EMobilityOutListener = eMobilityOutNavigator

    @Provides
    fun provideEMobilityOutNavigator(
        @ApplicationContext context: Context,
        loginHandler: LoginHandler,
        eMobilityPaymentWrapper: EMobilityPaymentWrapper,
        eMobilityWrapper: Lazy<EMobilityWrapper>,
        privaTraTransactionUseCase: PrivaTraTransactionUseCase,
        accountData: AccountData,
        privaTraManager: PrivaTraManager,
        getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
    ): EMobilityOutNavigator =
        EMobilityOutNavigator(
            context as Application,
            loginHandler,
            eMobilityPaymentWrapper,
            eMobilityWrapper,
            privaTraTransactionUseCase,
            accountData,
            privaTraManager,
            getHomeStoreCountryCodeUseCase,
        )

    /**
     * Groups seven providers into one value, so provideEMobilityWrapper takes seven parameters
     * instead of thirteen.
     */
    @Provides
    fun provideEMobilityProviderParams(
        literalsProvider: EMobilityLiteralsProvider,
        marketLauncherProvider: EMobilityMarketLauncherProvider,
        personalDataProvider: EMobilityPersonalDataProvider,
        tokenProvider: EMobilityTokenProvider,
        sessionDataProvider: EMobilitySessionDataProvider,
        mapProvider: EMobilityMapProvider,
        tenderProvider: EMobilityTenderProvider,
    ): EMobilityProviderParams =
        EMobilityProviderParams(
            literalsProvider,
            marketLauncherProvider,
            personalDataProvider,
            tokenProvider,
            sessionDataProvider,
            mapProvider,
            tenderProvider,
        )

    /**
     * EMobilityWrapperImpl takes its arguments by position. The params fields are passed in
     * declaration order, followed by the navigator, address, tracking, privatra and asset
     * dependencies.
     */
    @Provides
    fun provideEMobilityWrapper(
        @ApplicationContext context: Context,
        params: EMobilityProviderParams,
        outNavigator: EMobilityOutNavigator,
        addressProvider: EMobilityAddressProvider,
        trackingProvider: EMobilityTrackingProvider,
        privaTraActivityInterface: PrivaTraActivityInterface,
        assetProvider: EMobilityAssetProvider,
    ): EMobilityWrapper =
        EMobilityWrapperImpl(
            context,
            params.literalsProvider,
            params.marketLauncherProvider,
            params.personalDataProvider,
            params.tokenProvider,
            params.sessionDataProvider,
            params.mapProvider,
            params.tenderProvider,
            outNavigator,
            addressProvider,
            trackingProvider,
            privaTraActivityInterface,
            assetProvider,
        )

    /**
     * Eligibility draws on user info, the client id helper, the auth controller, loyalty customer
     * data, the home store country code and the name check from provideCheckCharactersUseCase.
     */
    @Provides
    fun provideEmobilityEligibilityUseCase(
        userInfoRepository: UserInfoRepository,
        cidaasClientIdHelper: CidaasClientIdHelper,
        authController: AuthController,
        loyaltyCustomerManagerFacade: LoyaltyCustomerManagerFacade,
        getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
        checkCharactersUseCase: EMobilityHasInvalidNamesUseCase,
    ): EMobilityEligibilityUseCase =
        EMobilityEligibilityUseCase(
            userInfoRepository,
            cidaasClientIdHelper,
            authController,
            loyaltyCustomerManagerFacade,
            getHomeStoreCountryCodeUseCase,
            checkCharactersUseCase,
        )

    /**
     * Enablement, like wallet enablement below, depends only on the home store country code use
     * case.
     */
    @Provides
    fun provideEmobilityEnableUseCase(getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase): EMobilityEnabledUseCase =
        EMobilityEnabledUseCase(
            getHomeStoreCountryCodeUseCase,
        )

    @Provides
    fun provideEmobilityWalletEnableUseCase(getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase): EMobilityWalletEnabledUseCase =
        EMobilityWalletEnabledUseCase(
            getHomeStoreCountryCodeUseCase,
        )

    /**
     * Asks CheckServiceAvailability which map service the device offers, then initializes a KlMap
     * for it; being unscoped, this detection and initialization run again for every injection.
     */
    @Provides
    fun provideKlMap(@ApplicationContext context: Context): KlMap = MapFactory.initMap(context, CheckServiceAvailability.getAvailableService(context))

    @Provides
    fun provideLiterals(@ApplicationContext context: Context): EMobilityLiteralsProvider = EMobilityLiteralsProvider(context)

    /**
     * The constructor takes the location provider first and the context second, the reverse of
     * this method's parameter order.
     */
    @Provides
    fun provideMap(
        @ApplicationContext context: Context,
        locationProvider: UserLocationProvider,
    ): EMobilityMapProvider =
        EMobilityMapProvider(
            locationProvider,
            context,
        )

    /**
     * Built with no arguments, like the asset and tender providers.
     */
    @Provides
    fun provideMarketLauncher(): EMobilityMarketLauncherProvider = EMobilityMarketLauncherProvider()

    /**
     * Personal data comes from the auth controller together with account data.
     */
    @Provides
    fun providePersonalData(
        authController: AuthController,
        accountData: AccountData,
    ): EMobilityPersonalDataProvider =
        EMobilityPersonalDataProvider(
            authController,
            accountData,
        )

    /**
     * Session data combines the core configuration, the auth controller and the MPay country
     * remote logger.
     */
    @Provides
    fun provideSessionData(
        coreConfig: CoreConfig,
        authController: AuthController,
        mPayCountryRemoteLogger: MPayCountryRemoteLogger,
    ): EMobilitySessionDataProvider =
        EMobilitySessionDataProvider(
            coreConfig,
            authController,
            mPayCountryRemoteLogger,
        )

    @Provides
    fun provideTender(): EMobilityTenderProvider = EMobilityTenderProvider()

    /**
     * Tokens come through CidaasTokenManager.
     */
    @Provides
    fun provideToken(cidaasTokenManager: CidaasTokenManager): EMobilityTokenProvider = EMobilityTokenProvider(cidaasTokenManager)

    /**
     * Tracking goes through CoreFacade.
     */
    @Provides
    fun provideTracking(coreFacade: CoreFacade): EMobilityTrackingProvider = EMobilityTrackingProvider(coreFacade)
}
