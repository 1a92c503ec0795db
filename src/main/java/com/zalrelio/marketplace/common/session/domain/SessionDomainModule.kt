/*
 * Registers Hilt bindings that build the session use cases from their collaborators, installed in
 * SingletonComponent so they can be injected anywhere in the app. No provider carries a scope
 * annotation, so Dagger calls it again for each injection and every consumer gets a fresh
 * instance. Some providers consume others' outputs: LoginUseCase and
 * ObserveMarketplaceSessionUseCase both receive RefreshSessionUseCase.
 * ObserveMarketplaceSessionUseCase also receives NotifyLogoutUseCase and NotifySessionUseCase, so
 * Dagger resolves those before it.
 */
package com.zalrelio.marketplace.common.session.domain

import com.zalrelio.common.auth.LoginHandler
import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.marketplace.account.domain.RefreshAccountUseCase
import com.zalrelio.marketplace.api.eligibility.GetUserMarketplaceEligibilityUseCase
import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase
import com.zalrelio.marketplace.campaign.blackweek.domain.BlackWeekRepository
import com.zalrelio.marketplace.cart.network.CartRepository
import com.zalrelio.marketplace.consent.domain.ConsentRepository
import com.zalrelio.marketplace.recommendation.data.LastSeenRecommendationsRepository
import com.zalrelio.util.flow.IoDispatcher
import com.zalrelio.util.logging.RemoteLogger

import zalrelio.com.accountkit.oauth.OAuthManager

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
class SessionDomainModule {

    /**
     * GetSessionStatusUseCase is the only input, so login state follows whatever that use case
     * reports.
     */
    @Provides
    fun provideIsLoggedInUseCase(
        getSessionStatusUseCase: GetSessionStatusUseCase,
    ): IsLoggedInUseCase = IsLoggedInUseCase(
        getSessionStatusUseCase = getSessionStatusUseCase,
    )

    /**
     * The OAuthManager is passed under the parameter name authController, and the
     * RefreshSessionUseCase it receives comes from provideUpdateMarketplaceSessionUseCase below.
     */
    @Provides
    fun provideLoginUseCase(
        loginHandler: LoginHandler,
        authController: OAuthManager,
        refreshSessionUseCase: RefreshSessionUseCase,
        getSessionStatusUseCase: GetSessionStatusUseCase,
    ): LoginUseCase = LoginUseCase(
        loginHandler = loginHandler,
        authController = authController,
        refreshSessionUseCase = refreshSessionUseCase,
        getSessionStatusUseCase = getSessionStatusUseCase,
    )

    @Provides
    fun provideNoticeLogoutUseCase(
        cartRepository: CartRepository,
        refreshAccountUseCase: RefreshAccountUseCase,
        lastSeenRecommendationsRepository: LastSeenRecommendationsRepository,
        coroutineScope: CoroutineScope,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
    ): NotifyLogoutUseCase = NotifyLogoutUseCase(
        cartRepository = cartRepository,
        refreshAccountUseCase = refreshAccountUseCase,
        lastSeenRecommendationsRepository = lastSeenRecommendationsRepository,
        coroutineScope = coroutineScope,
        ioDispatcher = ioDispatcher,
    )

    /**
     * Takes the same cart, recommendation, account, scope and dispatcher inputs as the logout
     * provider, plus BlackWeekRepository and SetCookieUseCase, which only this session variant
     * receives.
     */
    @Provides
    fun provideNoticeSessionUseCase(
        cartRepository: CartRepository,
        lastSeenRecommendationsRepository: LastSeenRecommendationsRepository,
        refreshAccountUseCase: RefreshAccountUseCase,
        blackWeekRepository: BlackWeekRepository,
        setCookieUseCase: SetCookieUseCase,
        coroutineScope: CoroutineScope,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
    ): NotifySessionUseCase = NotifySessionUseCase(
        cartRepository = cartRepository,
        lastSeenRecommendationsRepository = lastSeenRecommendationsRepository,
        refreshAccountUseCase = refreshAccountUseCase,
        blackWeekRepository = blackWeekRepository,
        setCookieUseCase = setCookieUseCase,
        coroutineScope = coroutineScope,
        ioDispatcher = ioDispatcher,
    )

    /**
     * Combines the marketplace-enabled check, session status, both notify use cases and the
     * refresh use case with a RemoteLogger and the shared scope; unlike the two notify providers,
     * it takes no IO dispatcher.
     */
    @Provides
    fun provideObserveMarketplaceSessionUseCase(
        getMarketplaceEnabledUseCase: GetMarketplaceEnabledUseCase,
        getSessionStatusUseCase: GetSessionStatusUseCase,
        notifyLogoutUseCase: NotifyLogoutUseCase,
        notifySessionUseCase: NotifySessionUseCase,
        refreshSessionUseCase: RefreshSessionUseCase,
        remoteLogger: RemoteLogger,
        coroutineScope: CoroutineScope,
    ): ObserveMarketplaceSessionUseCase = ObserveMarketplaceSessionUseCase(
        getMarketplaceEnabledUseCase = getMarketplaceEnabledUseCase,
        getSessionStatusUseCase = getSessionStatusUseCase,
        notifyLogoutUseCase = notifyLogoutUseCase,
        notifySessionUseCase = notifySessionUseCase,
        refreshSessionUseCase = refreshSessionUseCase,
        remoteLogger = remoteLogger,
        coroutineScope = coroutineScope,
    )

    /**
     * Dagger keys bindings on the return type, not the method name, so callers inject
     * RefreshSessionUseCase, and this instance feeds the login and observe providers above.
     */
    @Provides
    fun provideUpdateMarketplaceSessionUseCase(
        sessionRepository: SessionRepository,
        getUserMarketplaceEligibilityUseCase: GetUserMarketplaceEligibilityUseCase,
        loginHandler: LoginHandler,
    ): RefreshSessionUseCase = RefreshSessionUseCase(
        sessionRepository = sessionRepository,
        getUserMarketplaceEligibilityUseCase = getUserMarketplaceEligibilityUseCase,
        loginHandler = loginHandler,
    )

    /**
     * Besides the refresh provider, this is the only one here that takes SessionRepository,
     * pairing it with consent, marketplace-enabled and home-store country inputs and the shared
     * scope.
     */
    @Provides
    fun provideUpdateSessionStateUseCase(
        sessionRepository: SessionRepository,
        consentRepository: ConsentRepository,
        getMarketplaceEnabledUseCase: GetMarketplaceEnabledUseCase,
        getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
        coroutineScope: CoroutineScope,
    ): UpdateSessionStateUseCase = UpdateSessionStateUseCase(
        sessionRepository = sessionRepository,
        consentRepository = consentRepository,
        getMarketplaceEnabledUseCase = getMarketplaceEnabledUseCase,
        getHomeStoreCountryCodeUseCase = getHomeStoreCountryCodeUseCase,
        coroutineScope = coroutineScope,
    )

}
