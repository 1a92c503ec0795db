/*
 * Gives the e-mobility SDK the logged-in user's surname, first name and email from account data,
 * or null when the auth controller reports no login.
 */
package com.zalrelio.echarge.provider

import androidx.compose.runtime.internal.StabilityInferred

import com.zalrelio.common.account.AccountData

import eu.solratec.schwarz.emobility.domain.model.SchwarzEmobPersonalData
import eu.solratec.schwarz.emobility.requirements.PersonalDataProvider

import zalrelio.com.accountkit.oauth.AuthController

@StabilityInferred(parameters = 0)
class EMobilityPersonalDataProvider(
    private val authController: AuthController,
    private val accountData: AccountData
) : PersonalDataProvider {

    /**
     * The expression is evaluated on each call, so it reflects the login state and account data at
     * that moment.
     */
    override suspend fun getPersonalData(): SchwarzEmobPersonalData? =
        if(authController.isLoggedIn()) SchwarzEmobPersonalData(
            surname = accountData.cidaasFamilyName,
            name = accountData.cidaasFirstName,
            email = accountData.cidaasEmail,
        ) else null

}
