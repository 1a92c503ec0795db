/*
 * Contract for the session: observable token and state, plus cookie reading, session updates and
 * refresh.
 */
package com.zalrelio.marketplace.common.session.domain

import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.api.session.SessionStates

import kotlinx.coroutines.flow.StateFlow

interface SessionRepository {

    val token: StateFlow<AccessTokenWrapper?>

    val state: StateFlow<SessionStates>

    /**
     * Returns a Result, so callers must check for failure before using the cookie string.
     */
    fun getSessionCookie(): Result<String>

    suspend fun updateSession(accessToken: String?, sessionRefreshed: Boolean = false)

    suspend fun updateState(sessionState: SessionState)

    suspend fun refreshSession()

}
