/*
 * Decides whether the personalisation consent pop-up is enabled. If too few page visits are
 * recorded, it returns true at once and skips the invalidation. Otherwise, Poland and Slovakia
 * depend on session state and, for anonymous or logged-in sessions, on the stored consent state.
 * Every other country yields true. A true result invalidates the recorded page visit.
 */
package com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent

import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.crm.business.coupons.CouponsRepository
import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase
import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.api.session.SessionStates

class GetPersonalisationConsentStatusUseCase(
    private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase,
    private val couponRepository: CouponsRepository,
    private val sessionStatusUseCase: GetSessionStatusUseCase,
    private val personalisationConsentRepository: PersonalisationConsentRepository,
) : suspend () -> Boolean {

    override suspend operator fun invoke(): Boolean {
        // Skip the check until enough page visits have been recorded
        if (!personalisationConsentRepository.hasEnoughPageVisitsToShow()) {
            return true
        }
        // Only these two countries reach the session check, and any other country code is enabled.
        val isPersonalisationPopUpEnabled = when (getHomeStoreCountryCodeUseCase()) {
            CountryCode.POLAND,
            CountryCode.SLOVAKIA,
            -> {
                // The session is read once as a current snapshot, and is not observed.
                when (val sessionState = sessionStatusUseCase().value.currentState) {
                    is SessionState.MissingConsent -> true
                    SessionState.NotLoggedIn -> true
                    is SessionState.Error -> true
                    is SessionState.AnonymousSession,
                    is SessionState.LoggedIn,
                    -> runCatching { couponRepository.getCouponPersonalisationConsentState() }
                        .getOrNull()
                        .let {
                            it?.getOrNull() ?: DEFAULT_CONSENT_STATUS
                        }
                }
            }

            else -> true
        }
        if (isPersonalisationPopUpEnabled) {
            // Page visits are cleared only when the pop-up is enabled.
            personalisationConsentRepository.invalidatePageVisit()
        }
        return isPersonalisationPopUpEnabled
    }

    companion object {
        /**
         * Used when the consent state cannot be read, which keeps the pop-up disabled.
         */
        private const val DEFAULT_CONSENT_STATUS = false
    }
}
