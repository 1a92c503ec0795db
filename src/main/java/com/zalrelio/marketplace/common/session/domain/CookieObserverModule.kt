/*
 * Hilt module in the singleton component that wires together the cookie-refresh chain. It creates
 * an application-wide coroutine scope. It hands that scope to both CookieObserverManager and
 * UpdateCookiesOnTokenChangeUseCase. It also supplies SetCookieUseCase, which the token-change use
 * case receives together with the session repository.
 */
package com.zalrelio.marketplace.common.session.domain

import android.content.ContentResolver
import android.content.SharedPreferences
import android.webkit.CookieManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.accountkit.CidaasTokenManager
import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase
import com.zalrelio.marketplace.util.SettingsWrapper
import com.zalrelio.util.flow.MainDispatcher
import com.zalrelio.util.logging.RemoteLogger

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Provides the components that observe token changes
 * and refresh cookies accordingly.
 */
@Module
@InstallIn(SingletonComponent::class)
object CookieObserverModule {

    /**
     * Provides a CoroutineScope with the lifecycle of the application.
     */
    @Provides
    @ApplicationScope
    fun provideApplicationScope(): CoroutineScope {
        // With SupervisorJob, one failing child does not cancel the scope or its other coroutines.
        // Work runs on the shared IO dispatcher.
        return CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    /**
     * Gives the manager the ApplicationScope-qualified scope, so the observer coroutine it
     * launches lives in that scope rather than in a caller's scope.
     */
    @Provides
    fun provideCookieObserverManager(
        updateCookiesOnTokenChangeUseCase: UpdateCookiesOnTokenChangeUseCase,
        @ApplicationScope applicationScope: CoroutineScope,
    ): CookieObserverManager {
        return CookieObserverManager(
            updateCookiesOnTokenChangeUseCase,
            applicationScope,
        )
    }

    /**
     * Passes all twelve dependencies positionally, so their order must match the SetCookieUseCase
     * constructor. The dispatcher is the MainDispatcher-qualified one, not the IO scope.
     */
    @Provides
    fun provideSetCookieUseCase(
        contentResolver: ContentResolver,
        sessionRepository: SessionRepository,
        cookieManager: CookieManager,
        remoteLogger: RemoteLogger,
        getBaseWebUrlUseCase: GetBaseWebUrlUseCase,
        getCookieConsentUseCase: GetCookieConsentUseCase,
        cidaasTokenManager: CidaasTokenManager,
        settingsWrapper: SettingsWrapper,
        sharedPreferences: SharedPreferences,
        firebaseAnalytics: FirebaseAnalytics,
        @MainDispatcher dispatcher: CoroutineDispatcher,
        coreConfig: CoreConfig,
    ) = SetCookieUseCase(
        contentResolver,
        sessionRepository,
        cookieManager,
        remoteLogger,
        getBaseWebUrlUseCase,
        getCookieConsentUseCase,
        cidaasTokenManager,
        settingsWrapper,
        sharedPreferences,
        firebaseAnalytics,
        dispatcher,
        coreConfig,
    )

    /**
     * The scope passed here has the same qualifier as the manager's, and the manager invokes this
     * use case with Unit inside that scope.
     */
    @Provides
    fun provideUpdateCookiesOnTokenChangeUseCase(
        sessionRepository: SessionRepository,
        setCookieUseCase: SetCookieUseCase,
        @ApplicationScope coroutineScope: CoroutineScope,
    ) = UpdateCookiesOnTokenChangeUseCase(
        sessionRepository,
        setCookieUseCase,
        coroutineScope,
    )
}
