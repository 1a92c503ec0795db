/*
 * Reads and writes a user's per-country consent flags through the user-info API, and decides from
 * a session token whether consent is still missing. Each write first fetches user info for its sub
 * and provider, builds country-specific custom fields, then sends them as a ConsentBody.
 * outDateConsent and revokeConsents then refresh the token, but only if the update succeeded.
 * getConsentStatus makes no network call and uses only the consent carried by the token wrapper.
 * Exceptions from either API call come back as a failed Result rather than being thrown.
 */
package com.zalrelio.marketplace.consent.data

import com.zalrelio.common.account.UserInfoApi
import com.zalrelio.common.account.dto.ConsentBody
import com.zalrelio.common.account.dto.UserInfoCustomFields
import com.zalrelio.common.account.dto.UserInfoCustomFieldsCZ
import com.zalrelio.common.account.dto.UserInfoCustomFieldsDE
import com.zalrelio.common.account.dto.UserInfoCustomFieldsPL
import com.zalrelio.common.account.dto.UserInfoCustomFieldsSK
import com.zalrelio.common.account.dto.UserInfoResponse
import com.zalrelio.common.accountkit.CidaasTokenManager
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.marketplace.common.session.domain.AccessTokenWrapper
import com.zalrelio.marketplace.common.session.domain.Consent
import com.zalrelio.marketplace.consent.domain.ConsentRepository
import com.zalrelio.util.logging.RemoteLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class ConsentRepositoryImpl(
    private val userInfoApi: UserInfoApi,
    private val cidaasTokenManager: CidaasTokenManager,
    private val remoteLogger: RemoteLogger
) : ConsentRepository {

    /**
     * Starts as null, and getConsent exposes it through consent, which drops nulls, so collectors
     * see only non-null ConsentResult values.
     */
    private val _consent: MutableStateFlow<ConsentResult?> = MutableStateFlow(null)
    private val consent: Flow<ConsentResult> = _consent.filterNotNull()

    private suspend fun getUserInfo(): Result<UserInfoResponse> = runCatching {
        userInfoApi.getUserInfo()
    }

    private fun isConsentGiven(countryCode: CountryCode, consent: Consent): Boolean {
        // Uses the first entry whose country matches; a missing entry or a null tos both yield
        // false below.
        val consentState = consent.consentCountries.find { it.countryCode == countryCode }?.tos

        return consentState == true
    }

    private suspend fun updateConsent(sub: String, body: ConsentBody): Result<Unit> = runCatching {
        userInfoApi.updateConsent(sub, body)
    }

    /**
     * A failure from fetching user info or from the update is logged remotely and then returned as
     * a failed Result; unlike the other two writers, no token refresh follows.
     */
    override suspend fun acceptConsents(countryCode: CountryCode): Result<Unit> = runCatching {
        val userInfoResponse = getUserInfo().getOrThrow()
        val customFields = getUserInfoCustomFields((countryCode), true, true)
        val body = ConsentBody(provider = userInfoResponse.provider, userInfoCustomFields = customFields)

        updateConsent(userInfoResponse.sub, body).getOrThrow()
    }.onFailure {
        remoteLogger.logException(it)
    }

    override fun getConsent(): Flow<ConsentResult> = consent

    /**
     * A null wrapper or a null or empty access token counts as OK, so only a present token is
     * checked, tos first and then companyTransition; for example, a present token with tos true
     * and companyTransition false gives TRANSITION_MISSING.
     */
    override fun getConsentStatus(
        countryCode: CountryCode,
        accessTokenWrapper: AccessTokenWrapper?
    ): ConsentResult =
        accessTokenWrapper?.let {
            if (!it.accessToken.isNullOrEmpty()) {
                if (!isConsentGiven(countryCode, it.consent)) {
                    ConsentResult.TOS_MISSING
                } else if (!it.consent.companyTransition) {
                    ConsentResult.TRANSITION_MISSING
                } else {
                    ConsentResult.OK
                }
            } else {
                ConsentResult.OK
            }
        } ?: ConsentResult.OK

    /**
     * Picks the payload shape for the country; any country not listed falls back to the German
     * shape, where tosOld is given the same value as tos.
     */
    fun getUserInfoCustomFields(countryCode: CountryCode, tos: Boolean, closingTerms: Boolean): UserInfoCustomFields =
        when (countryCode) {
            CountryCode.GERMANY -> UserInfoCustomFieldsDE(
                tos = tos,
                tosOld = tos,
                closingTerms = closingTerms
            )

            CountryCode.SLOVAKIA -> UserInfoCustomFieldsSK(
                tos = tos,
                closingTerms = closingTerms
            )

            CountryCode.CZECHIA -> UserInfoCustomFieldsCZ(
                tos = tos,
                closingTerms = closingTerms
            )

            CountryCode.POLAND -> UserInfoCustomFieldsPL(
                tos = tos,
                closingTerms = closingTerms
            )

            else ->
                UserInfoCustomFieldsDE(
                    tos = tos,
                    tosOld = tos,
                    closingTerms = closingTerms
                )
        }

    override suspend fun outDateConsent(countryCode: CountryCode): Result<Unit> = runCatching {
        val userInfoResponse = getUserInfo().getOrThrow()
        val customFields = getUserInfoCustomFields(countryCode, true, true)
        val body = ConsentBody(provider = userInfoResponse.provider, userInfoCustomFields = customFields)

        updateConsent(userInfoResponse.sub, body).getOrThrow()
            .also { cidaasTokenManager.refreshToken() } //refresh token after changing consent

        return@runCatching
    }

    override suspend fun revokeConsents(
        countryCode: CountryCode,
        revokeTransition: Boolean
    ): Result<Unit> = runCatching {
        val userInfoResponse = getUserInfo().getOrThrow()
        // tos takes the revokeTransition value and closingTerms is always false; for example,
        // revokeTransition = false sends tos = false and closingTerms = false.
        val customFields = getUserInfoCustomFields(countryCode, revokeTransition, false)
        val body = ConsentBody(provider = userInfoResponse.provider, userInfoCustomFields = customFields)

        updateConsent(userInfoResponse.sub, body).getOrThrow()
        cidaasTokenManager.refreshToken()

        return@runCatching
    }
}
