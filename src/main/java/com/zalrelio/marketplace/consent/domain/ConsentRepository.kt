/*
 * Contract for reading and changing consent state for a country, injected into each consent use
 * case. Changes are suspend calls returning Result<Unit>. getConsent streams results as a Flow,
 * while getConsentStatus answers synchronously.
 */
package com.zalrelio.marketplace.consent.domain

import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.marketplace.common.session.domain.AccessTokenWrapper
import com.zalrelio.marketplace.consent.data.ConsentResult
import kotlinx.coroutines.flow.Flow

interface ConsentRepository {

    fun getConsent(): Flow<ConsentResult>

    suspend fun acceptConsents(countryCode: CountryCode): Result<Unit>

    suspend fun revokeConsents(countryCode: CountryCode, revokeTransition: Boolean): Result<Unit>

    suspend fun outDateConsent(countryCode: CountryCode): Result<Unit>

    fun getConsentStatus(
        countryCode: CountryCode,
        accessTokenWrapper: AccessTokenWrapper?
    ): ConsentResult
}
