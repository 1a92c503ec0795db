package com.zalrelio.marketplace.consent.usecase

import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.marketplace.consent.domain.ConsentRepository

/**
 * Marks the consent as outdated for the current home store country.
 */
class OutDateConsentUseCase(private val consentRepository: ConsentRepository,private val getHomeStoreCountryCodeUseCase: GetHomeStoreCountryCodeUseCase) {
  /**
   * The country code is read on each call, so a changed home store applies to the next call.
   */
  suspend operator fun invoke()=consentRepository.outDateConsent(getHomeStoreCountryCodeUseCase())
}
