package com.zalrelio.marketplace.common.session.domain

import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase
import com.zalrelio.marketplace.api.session.SessionState

class IsLoggedInUseCase(
    private val getSessionStatusUseCase: GetSessionStatusUseCase,
) {


    operator fun invoke(): Boolean {
        // This reads the current value once rather than observing changes.
        val sessionStates = getSessionStatusUseCase().value
        return sessionStates.currentState is SessionState.LoggedIn
    }
}
