/*
 * Builds an AccessTokenWrapper from an optional TokenWrapper, holding the trimmed access token and
 * the marketplace consent flags. Consent comes from userInfo custom fields when they are present,
 * otherwise from the cidaas token response, otherwise all flags are false. Each source is reduced
 * by toConsentCountries to the same four country entries, and a null flag counts as not given.
 */
package com.zalrelio.marketplace.common.session.data

import com.zalrelio.common.account.TokenWrapper
import com.zalrelio.common.store.domain.CountryCode
import com.zalrelio.marketplace.common.session.domain.AccessTokenWrapper
import com.zalrelio.marketplace.common.session.domain.Consent
import com.zalrelio.marketplace.common.session.domain.ConsentCountry

object AccessTokenMapper {

    private fun toConsentCountries(
        tosSk: Boolean?,
        tosCz: Boolean?,
        tosDe: Boolean?,
        tosPl: Boolean?,
        tos: Boolean?
    ): List<ConsentCountry> {
        // The order is fixed as Slovakia, Czechia, Germany, Poland. Germany is granted by either
        // the generic tos flag or tosDe, so tos=true with tosDe=null gives Germany true.
        return listOf(
            ConsentCountry(CountryCode.SLOVAKIA, tosSk == true),
            ConsentCountry(CountryCode.CZECHIA, tosCz == true),
            ConsentCountry(CountryCode.GERMANY, tos == true || tosDe == true),
            ConsentCountry(CountryCode.POLAND, tosPl == true)
        )
    }

    private fun toMarketplaceConsent(tokenWrapper: TokenWrapper?): Consent {

        val userInfo = tokenWrapper?.userInfo
        if (userInfo != null) {
            // A missing customFields object or a null flag both yield false here.
            val closingTerms = userInfo.customFields?.closingTerms == true
            val list = toConsentCountries(
                userInfo.customFields?.tosSK,
                userInfo.customFields?.tosCZ,
                userInfo.customFields?.tosDE,
                userInfo.customFields?.tosPL,
                userInfo.customFields?.tos
            )
            return Consent(
                companyTransition = closingTerms,
                consentCountries = list
            )
        }

        // This branch runs only when userInfo is null, and a null tokenWrapper skips both
        // branches.
        val tokenResponse = tokenWrapper?.cidaasTokenResponse
        if (tokenResponse != null) {
            val closingTerms = tokenResponse.mpConsentTransition
            val list = toConsentCountries(
                tokenResponse.mpConsentTosSk,
                tokenResponse.mpConsentTosCz,
                tokenResponse.mpConsentTosDe,
                tokenResponse.mpConsentTosPl,
                tokenResponse.mpConsentTos
            )
            return Consent(
                companyTransition = closingTerms,
                consentCountries = list
            )
        }

        return Consent(
            companyTransition = false,
            consentCountries = toConsentCountries(false, false, false, false, false)
        )
    }

    fun toAccessTokenWrapper(tokenWrapper: TokenWrapper?) =
        AccessTokenWrapper(
            accessToken = tokenWrapper?.accessToken?.value?.trim()?.takeUnless { it.isBlank() },
            consent = toMarketplaceConsent(tokenWrapper)
        )
}
