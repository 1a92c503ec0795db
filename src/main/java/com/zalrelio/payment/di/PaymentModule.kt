/*
 * Wires the payment SDK integration into the Hilt singleton graph. Each Payment*Provider adapter
 * is built from app-level services such as CoreConfig, AuthController, AccountData,
 * CidaasTokenManager, LoginHandler and the application Context. Those adapters are then handed, in
 * a fixed order, to the two wrapper bindings, and both bindings return PaymentWrapperImpl. No
 * provider carries a scope annotation, so Dagger runs the method again on every injection and each
 * consumer gets its own instance.
 */
package com.zalrelio.payment.di

import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.hilt.InstallIn
import android.content.Context

import com.zalrelio.common.CoreConfig
import com.zalrelio.common.account.AccountData
import com.zalrelio.common.accountkit.CidaasTokenManager
import com.zalrelio.common.auth.LoginHandler
import com.zalrelio.common.facade.payment.MPayCountryRemoteLogger
import com.zalrelio.common.facade.payment.MPayPushTokenHelperFacade
import com.zalrelio.common.facade.payment.PaymentWrapper
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.payment.EMobilityPaymentWrapper
import com.zalrelio.payment.PaymentWrapperImpl
import com.zalrelio.payment.provider.PaymentEnvironmentProvider
import com.zalrelio.payment.provider.PaymentLiteralsProvider
import com.zalrelio.payment.provider.PaymentMarketLauncherProvider
import com.zalrelio.payment.provider.PaymentPersonalDataProvider
import com.zalrelio.payment.provider.PaymentSessionDataProvider
import com.zalrelio.payment.provider.PaymentTenderProvider
import com.zalrelio.payment.provider.PaymentTokenProvider
import com.zalrelio.payment.provider.PaymentWalletOutLoginNav
import com.zalrelio.payment.utils.MPayCountryRemoteLoggerImpl
import com.zalrelio.mpay.ui.model.MPayPushTokenHelper
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.util.logging.RemoteLogger

import dagger.Module
import dagger.Provides

import zalrelio.com.accountkit.oauth.AuthController

@Module
@InstallIn(SingletonComponent::class)
class PaymentModule {

    /**
     * Binds the PaymentWrapper facade to PaymentWrapperImpl. provideEMobilityPaymentWrapper passes
     * the same ten arguments in the same order, so a change to the PaymentWrapperImpl constructor
     * has to be made in both methods.
     */
    @Provides
    fun providePaymentWrapper(
        @ApplicationContext context: Context,
        literalsProvider: PaymentLiteralsProvider,
        personalDataProvider: PaymentPersonalDataProvider,
        tokenProvider: PaymentTokenProvider,
        sessionDataProvider: PaymentSessionDataProvider,
        tenderProvider: PaymentTenderProvider,
        environmentProvider: PaymentEnvironmentProvider,
        marketLauncherProvider: PaymentMarketLauncherProvider,
        outNavigator: PaymentWalletOutLoginNav,
        viewManager: ViewManager
    ): PaymentWrapper =
        PaymentWrapperImpl(
            context,
            literalsProvider,
            personalDataProvider,
            tokenProvider,
            sessionDataProvider,
            tenderProvider,
            environmentProvider,
            marketLauncherProvider,
            outNavigator,
            viewManager
        )

    @Provides
    fun provideMPayPushTokenHelper(): MPayPushTokenHelper {
        return MPayPushTokenHelper()
    }

    /**
     * Calls the sibling method directly rather than through Dagger, so the facade gets a fresh
     * MPayPushTokenHelper. That object is separate from the helper injected into
     * provideSessionData.
     */
    @Provides
    fun provideMPayPushTokenHelperFacade(): MPayPushTokenHelperFacade {
        return provideMPayPushTokenHelper()
    }
    
    /**
     * Exposes MPayCountryRemoteLoggerImpl under its MPayCountryRemoteLogger interface, pairing the
     * remote logger with the home store country lookup.
     */
    @Provides
    fun provideMPayRemoteLogger(
        remoteLogger: RemoteLogger,
        getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase
    ): MPayCountryRemoteLogger {
        return MPayCountryRemoteLoggerImpl(remoteLogger, getHomeStoreCountryCodeUseCase)
    }

    /**
     * The client id and phone number come from AccountData and are gated by AuthController, as
     * PaymentPersonalDataProvider shows.
     */
    @Provides
    fun providePersonalData(
        authController: AuthController,
        accountData: AccountData
    ) =
        PaymentPersonalDataProvider(authController, accountData)

    @Provides
    fun provideEnvironment(coreConfig: CoreConfig) =
        PaymentEnvironmentProvider(coreConfig)

    /**
     * Builds a second PaymentWrapperImpl for the EMobilityPaymentWrapper type. It is not the
     * object returned by providePaymentWrapper, so anything held inside one wrapper is not seen by
     * the other.
     */
    @Provides
    fun provideEMobilityPaymentWrapper(
        @ApplicationContext context: Context,
        literalsProvider: PaymentLiteralsProvider,
        personalDataProvider: PaymentPersonalDataProvider,
        tokenProvider: PaymentTokenProvider,
        sessionDataProvider: PaymentSessionDataProvider,
        tenderProvider: PaymentTenderProvider,
        environmentProvider: PaymentEnvironmentProvider,
        marketLauncherProvider: PaymentMarketLauncherProvider,
        outNavigator: PaymentWalletOutLoginNav,
        viewManager: ViewManager

    ): EMobilityPaymentWrapper =
        PaymentWrapperImpl(
            context,
            literalsProvider,
            personalDataProvider,
            tokenProvider,
            sessionDataProvider,
            tenderProvider,
            environmentProvider,
            marketLauncherProvider,
            outNavigator,
            viewManager)

    /**
     * Combines config, login state, the push token helper and the country logger into the session
     * data the payment SDK queries.
     */
    @Provides
    fun provideSessionData(
        coreConfig: CoreConfig,
        authController: AuthController,
        mPayPushTokenHelper: MPayPushTokenHelper,
        mPayCountryRemoteLogger: MPayCountryRemoteLoggerImpl
    ) = PaymentSessionDataProvider(coreConfig, authController, mPayPushTokenHelper, mPayCountryRemoteLogger)

    /**
     * PaymentTenderProvider and PaymentMarketLauncherProvider take no constructor arguments, so
     * these providers need no inputs.
     */
    @Provides
    fun provideTender() = PaymentTenderProvider()

    /**
     * Routes the SDK's access token requests to CidaasTokenManager.
     */
    @Provides
    fun provideToken(cidaasTokenManager: CidaasTokenManager) =
        PaymentTokenProvider(cidaasTokenManager)

    @Provides
    fun provideLiterals(@ApplicationContext context: Context) =
        PaymentLiteralsProvider(context)

    @Provides
    fun provideMarketLauncherProvider() = PaymentMarketLauncherProvider()

    /**
     * Login navigation asked for by the wallet is delegated to the app's LoginHandler.
     */
    @Provides
    fun provideWalletOutLoginNav(loginHandler: LoginHandler) =
        PaymentWalletOutLoginNav(loginHandler)
}
