package com.zalrelio.marketplace.common.session.domain

import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase
import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.api.session.SessionStates

class IsLoggedInUseCase(
    private val getSessionStatusUseCase: GetSessionStatusUseCase,
) {


    operator fun invoke(): Boolean {
        // The cast throws if the status value is not a SessionStates; this reads the current value
        // once rather than observing changes.
        val sessionStates = getSessionStatusUseCase().value as SessionStates
        return sessionStates.currentState is SessionState.LoggedIn
    }
}
