/*
 * Supplies the payment SDK with an access token from CidaasTokenManager, turning its Result into
 * an AccessTokenResult.
 */
package com.zalrelio.payment.provider

import com.zalrelio.common.accountkit.CidaasTokenManager

import eu.solratec.schwarz.payments.requirements.AccessTokenResult
import eu.solratec.schwarz.payments.requirements.SchwarzPayAccessTokenProvider

class PaymentTokenProvider(private val cidaasTokenManager: CidaasTokenManager) :
    SchwarzPayAccessTokenProvider {

    override suspend operator fun invoke(): AccessTokenResult =
        cidaasTokenManager.getToken()
            .fold(
                { token ->
                    token?.let { AccessTokenResult.Valid(it.accessToken) }
                        ?: AccessTokenResult.Error("Token could not be fetched for Payment SDK")
                },
                { AccessTokenResult.Error(it.message.orEmpty()) }
            )
}
