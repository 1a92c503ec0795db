/*
 * Revokes consents for the home store country and passes the caller's revokeTransition flag
 * through to the repository unchanged.
 */
package com.zalrelio.marketplace.consent.usecase

import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.marketplace.consent.domain.ConsentRepository

/**
 * Revokes the consents for the current home store country.
 */
class RevokeConsentUseCase(private val consentRepository: ConsentRepository,private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase) {
  /**
   * The country code is looked up again on every call rather than stored at construction.
   */
  suspend operator fun invoke(revokeTransition: Boolean)=consentRepository.revokeConsents(getHomeStoreCountryCodeUseCase(),revokeTransition)
}
