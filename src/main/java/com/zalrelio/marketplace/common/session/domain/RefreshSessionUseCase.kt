/*
 * Refreshes the session through SessionRepository, optionally requiring marketplace eligibility
 * first. If the user isn't eligible, it sends them through a login flow and refreshes only when
 * that flow succeeds.
 */
package com.zalrelio.marketplace.common.session.domain

import android.app.Activity

import com.zalrelio.common.auth.LoginHandler
import com.zalrelio.marketplace.api.eligibility.GetUserMarketplaceEligibilityUseCase
import com.zalrelio.ui.facade.UseCase

class RefreshSessionUseCase(
    private val sessionRepository: SessionRepository,
    private val getUserMarketplaceEligibilityUseCase: GetUserMarketplaceEligibilityUseCase,
    private val loginHandler: LoginHandler,
) {

    /**
     * With the default false, both the eligibility check and the login flow are skipped entirely.
     */
    suspend operator fun invoke(forceCompleteProfile: Boolean = false) {
        if (forceCompleteProfile.not()) {
            sessionRepository.refreshSession()
            return
        }

        val isEligible = getUserMarketplaceEligibilityUseCase.invoke()
        if (isEligible) {
            sessionRepository.refreshSession()
            return
        }

        // Not eligible yet: let the user complete the profile first, then refresh on success
        val result = loginHandler.launchInitialUrlSuspend(useCase = UseCase.CHANGE_CLIENT_ID)
        // Any other result code, such as a cancel, leaves the session unrefreshed.
        if (result.resultCode == Activity.RESULT_OK) {
            sessionRepository.refreshSession()
        }
    }

}
