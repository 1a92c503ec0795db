/*
 * Every session state other than NotLoggedIn counts as logged in.
 */
package com.zalrelio.zalrelio

import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.api.session.SessionStates

suspend fun isSessionLoggedIn(states: SessionStates): Boolean =
    states.currentState !is SessionState.NotLoggedIn
