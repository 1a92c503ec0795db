/*
 * Turns each token emission into a session update, collecting in the given scope, with the
 * returned Job controlling it. While the marketplace is disabled nothing happens. Otherwise, the
 * consent status for the home store country and the token decides between refreshing the session
 * and reporting which consent is missing.
 */
package com.zalrelio.marketplace.common.session.domain

import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.marketplace.api.session.MissingConsentState
import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.consent.data.ConsentResult
import com.zalrelio.marketplace.consent.domain.ConsentRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UpdateSessionStateUseCase(
    private val sessionRepository: SessionRepository,
    private val consentRepository: ConsentRepository,
    private val getMarketplaceEnabledUseCase: GetMarketplaceEnabledUseCase,
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
    private val coroutineScope: CoroutineScope
) : (Unit) -> Job {
    /**
     * There is no distinctUntilChanged here, so a repeated token triggers the consent check again.
     */
    override fun invoke(unit: Unit): Job = sessionRepository.token
        .onEach { tokenWrapper ->
            if (getMarketplaceEnabledUseCase.invoke()) {
                when (consentRepository.getConsentStatus(
                        getHomeStoreCountryCodeUseCase.invoke(),
                        tokenWrapper
                    )
                ) {
                    // With full consent the session is updated with the access token, which is
                    // null when the wrapper is null.
                    ConsentResult.OK ->
                        sessionRepository.updateSession(tokenWrapper?.accessToken)

                    ConsentResult.TOS_MISSING ->
                        sessionRepository.updateState(
                            SessionState.MissingConsent(MissingConsentState.TOS_MISSING)
                        )

                    ConsentResult.TRANSITION_MISSING ->
                        sessionRepository.updateState(
                            SessionState.MissingConsent(MissingConsentState.TRANSITION_MISSING)
                        )
                }
            }
        }.launchIn(coroutineScope)
}
