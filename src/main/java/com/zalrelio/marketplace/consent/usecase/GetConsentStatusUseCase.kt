/*
 * Exposes the consent repository's consent stream as a callable function that returns whatever
 * Flow of ConsentResult the repository provides.
 */
package com.zalrelio.marketplace.consent.usecase

import com.zalrelio.marketplace.consent.data.ConsentResult
import com.zalrelio.marketplace.consent.domain.ConsentRepository
import kotlinx.coroutines.flow.Flow

class GetConsentStatusUseCase(
  private val consentRepository: ConsentRepository
): () -> Flow<ConsentResult> {
  override fun invoke() = consentRepository.getConsent()
}
