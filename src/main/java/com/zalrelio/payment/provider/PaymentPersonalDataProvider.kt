/*
 * Gives the payment SDK the user's client id and phone number from AccountData. Login state is
 * checked through AuthController on every call, not cached.
 */
package com.zalrelio.payment.provider

import com.zalrelio.common.account.AccountData

import eu.solratec.schwarz.payments.requirements.SchwarzPayPersonalDataProvider

import zalrelio.com.accountkit.oauth.AuthController

class PaymentPersonalDataProvider(
    private val authController: AuthController,
    private val accountData: AccountData
) : SchwarzPayPersonalDataProvider {

    /**
     * Both values are empty strings whenever authController.isUserLoggedIn() is false.
     */
    override suspend fun getClientId() =
        if (authController.isUserLoggedIn()) accountData.cidaasUserId else ""

    override suspend fun getUserPhone() =
        if (authController.isUserLoggedIn()) accountData.cidaasPhoneNumber else ""
}
