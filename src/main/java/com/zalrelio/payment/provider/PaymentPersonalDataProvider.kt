package com.zalrelio.payment.provider

import com.zalrelio.common.account.AccountData

import eu.solratec.schwarz.payments.requirements.SchwarzPayPersonalDataProvider

import zalrelio.com.accountkit.oauth.AuthController

class PaymentPersonalDataProvider(
    private val authController: AuthController,
    private val accountData: AccountData
) : SchwarzPayPersonalDataProvider {

    /**
     * Both values are empty strings whenever authController.f() is false.
     */
    override suspend fun getClientId() =
        if (authController.f()) accountData.cidaasUserId else ""

    override suspend fun getUserPhone() =
        if (authController.f()) accountData.cidaasPhoneNumber else ""
}
