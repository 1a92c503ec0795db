/*
 * Completes a sign-in from an auth code and state: both must be non-blank, then the AuthController
 * handles them and push notifications are subscribed to a topic named by the stored user id. Any
 * exception, including the one for missing input, becomes a failed Result rather than being
 * thrown.
 */
package com.zalrelio.common.auth

import com.zalrelio.common.account.AccountData
import com.zalrelio.common.pushnotification.KlPushManager
import zalrelio.com.accountkit.oauth.AuthController
import org.androidannotations.api.KotlinOpen

@KotlinOpen
open class LoginWorker(
    private val authController: AuthController,
    private val klPushManager: KlPushManager?,
    private val accountData: AccountData,
) {
    suspend fun login(
        token: String? = null,
        state: String? = null,
    ): Result<Unit> {
        return runCatching {
            if (token.isNullOrBlank() || state.isNullOrBlank()) {
                throw RuntimeException("Missing token $token or state $state")
            }
            authController.handleAuthCode(
                authCode = token,
                state = state,
            )
            // Skipped when the user id is null or the push manager is absent, and login still
            // returns success in either case.
            accountData.cidaasUserId?.also { cidaasUserId ->
                klPushManager?.subscribeToTopic(listOf(cidaasUserId))
            }
        }
    }
}
