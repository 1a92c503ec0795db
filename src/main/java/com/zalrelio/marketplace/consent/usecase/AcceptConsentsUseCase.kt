package com.zalrelio.marketplace.consent.usecase

import com.zalrelio.common.accountkit.CidaasTokenManager
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.common.session.domain.SessionRepository
import com.zalrelio.marketplace.consent.domain.ConsentRepository
import kotlinx.coroutines.flow.firstOrNull

/**
 * Accepts the consents for the current home store country.
 * After acceptance, refreshes the token and waits for the session to leave the missing consent state.
 */
class AcceptConsentsUseCase(
    private val cidaasTokenManager: CidaasTokenManager,
    private val consentRepository: ConsentRepository,
    private val sessionRepository: SessionRepository,
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase
) : suspend () -> Result<Boolean> {
    /**
     * A failed Result comes only from acceptConsents or from an exception thrown inside the block.
     */
    override suspend operator fun invoke(): Result<Boolean> =
        consentRepository.acceptConsents(getHomeStoreCountryCodeUseCase()).mapCatching {
            // A failed refresh gives a successful Result holding false, not a failure.
            cidaasTokenManager.refreshToken().onFailure {
                return@mapCatching false
            }

            // Suspends until a state other than MissingConsent is emitted; null only if the flow
            // completes first.
            sessionRepository.state.firstOrNull {
                it.currentState !is SessionState.MissingConsent
            }?.let { return@mapCatching true }

            // The session never left the missing consent state, so try one more token refresh.
            cidaasTokenManager.refreshToken().isSuccess
        }
}
