/*
 * Counts the marketplace session as logged in for every current state except NotLoggedIn.
 */
package com.zalrelio.zalrelio

import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.api.session.SessionStates

internal suspend fun isMpSearchLoggedIn(sessionStates: SessionStates): Boolean =
        sessionStates.currentState !is SessionState.NotLoggedIn
