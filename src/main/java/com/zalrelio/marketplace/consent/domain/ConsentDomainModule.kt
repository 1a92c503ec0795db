/*
 * Dagger Hilt module in the singleton component that builds the consent use cases and the consent
 * UI mapper from dependencies bound elsewhere in the graph. Each @Provides method takes its
 * collaborators as parameters, so Hilt resolves the repository, session, token and home-store
 * country lookups, and then passes them by name into the constructor. None of the providers has a
 * scope annotation, so Hilt builds a new instance for each injection even though the module is
 * installed in SingletonComponent.
 */
package com.zalrelio.marketplace.consent.domain

import com.zalrelio.common.accountkit.CidaasTokenManager
import com.zalrelio.common.locale.GetLocalisedResourcesUseCase
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.marketplace.common.session.domain.SessionRepository
import com.zalrelio.marketplace.consent.ui.viewmodel.ConsentUiMapper
import com.zalrelio.marketplace.consent.usecase.AcceptConsentsUseCase
import com.zalrelio.marketplace.consent.usecase.GetConsentStatusUseCase
import com.zalrelio.marketplace.consent.usecase.OutDateConsentUseCase
import com.zalrelio.marketplace.consent.usecase.RevokeConsentUseCase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ConsentDomainModule {

    /**
     * The status use case needs only the repository; it does not look up the home-store country
     * itself.
     */
    @Provides
    fun provideGetConsentStatusUseCase(consentRepository: ConsentRepository) = GetConsentStatusUseCase(
        consentRepository = consentRepository
    )

    /**
     * Only the accept use case also receives the token manager and the session repository, on top
     * of the repository and the country lookup.
     */
    @Provides
    fun provideAcceptConsentsUseCase(
        cidaasTokenManager: CidaasTokenManager,
        consentRepository: ConsentRepository,
        sessionRepository: SessionRepository,
        getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase
    ) = AcceptConsentsUseCase(
        cidaasTokenManager = cidaasTokenManager,
        consentRepository = consentRepository,
        sessionRepository = sessionRepository,
        getHomeStoreCountryCodeUseCase = getHomeStoreCountryCodeUseCase
    )

    /**
     * Revoke and outdate take the same two dependencies.
     */
    @Provides
    fun provideRevokeConsentUseCase(
        consentRepository: ConsentRepository,
        getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase
    ) = RevokeConsentUseCase(
        consentRepository = consentRepository,
        getHomeStoreCountryCodeUseCase = getHomeStoreCountryCodeUseCase
    )

    @Provides
    fun provideOutDateConsentUseCase(
        consentRepository: ConsentRepository,
        getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase
    ) = OutDateConsentUseCase(
        consentRepository = consentRepository,
        getHomeStoreCountryCodeUseCase = getHomeStoreCountryCodeUseCase
    )

    /**
     * The mapper depends only on localised resource lookup, not on any consent data source.
     */
    @Provides
    fun provideConsentUiMapper(
        getLocalisedResourcesUseCase: GetLocalisedResourcesUseCase
    ) = ConsentUiMapper(getLocalisedResourcesUseCase = getLocalisedResourcesUseCase)
}
