/*
 * Signs the user in and reports whether that worked. With an existing OAuth login, it only
 * refreshes the session and checks for the LoggedIn state. Otherwise it runs the marketplace login
 * flow, refreshes the session, and returns the flow's outcome.
 */
package com.zalrelio.marketplace.common.session.domain

import android.app.Activity
import com.zalrelio.common.auth.LoginHandler
import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase
import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.ui.facade.LoginCallback
import com.zalrelio.ui.facade.UseCase

import zalrelio.com.accountkit.oauth.OAuthManager

class LoginUseCase(
    private val loginHandler: LoginHandler,
    private val authController: OAuthManager,
    private val refreshSessionUseCase: RefreshSessionUseCase,
    private val getSessionStatusUseCase: GetSessionStatusUseCase,
) {

    suspend operator fun invoke(): Boolean {
        if (authController.isLoggedIn()) {
            refreshSessionUseCase(false)
            val sessionState = getSessionStatusUseCase().value
            return sessionState.currentState is SessionState.LoggedIn
        }

        // The first parameter keeps its default value
        val result: LoginCallback.Result? = loginHandler.launchInitialUrlSuspend(useCase = UseCase.MARKETPLACE)
        refreshSessionUseCase(false)
        // A null result counts as failure; success here rests on RESULT_OK alone, not on the
        // refreshed session state.
        return result != null && result.resultCode == Activity.RESULT_OK
    }
}
