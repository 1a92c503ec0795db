/*
 * Converts the token manager's Result from getToken into an e-mobility access-token result, so
 * every outcome becomes either Valid or Error.
 */
package com.zalrelio.echarge.provider

import com.zalrelio.common.accountkit.CidaasTokenManager
import eu.solratec.schwarz.emobility.requirements.SuspendAction
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobAccessTokenResult

class EMobilityTokenProvider(private val cidaasTokenManager: CidaasTokenManager) : SuspendAction {
    /**
     * A success holding a null token yields an Error with a fixed message, and a failure without a
     * message yields an Error with an empty string.
     */
    override suspend fun invoke(): SchwarzEmobAccessTokenResult =
        cidaasTokenManager.getToken()
            .fold(
                onSuccess = { token ->
                    token?.let { SchwarzEmobAccessTokenResult.Valid(it.accessToken) }
                        ?: SchwarzEmobAccessTokenResult.Error("Token could not be fetched")
                },
                onFailure = { error ->
                    SchwarzEmobAccessTokenResult.Error(error.message.orEmpty())
                }
            )
}
