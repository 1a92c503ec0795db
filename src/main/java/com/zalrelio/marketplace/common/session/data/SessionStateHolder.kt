/*
 * Keeps the current and previous session states as a pair in one StateFlow and builds the session
 * cookie string from whichever one holds a session id. updateState makes the new state current and
 * moves the old current state into the previous slot. getSessionCookie reads the current state,
 * and when it is Error it falls back to the previous state. getInstance offers one shared holder,
 * built lazily with double-checked locking.
 */
package com.zalrelio.marketplace.common.session.data

import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.api.session.SessionState.AnonymousSession
import com.zalrelio.marketplace.api.session.SessionState.Error
import com.zalrelio.marketplace.api.session.SessionState.LoggedIn
import com.zalrelio.marketplace.api.session.SessionState.MissingConsent
import com.zalrelio.marketplace.api.session.SessionState.NotLoggedIn
import com.zalrelio.marketplace.api.session.SessionStates
import com.zalrelio.marketplace.util.HeaderCreator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.Result.Companion.failure
import kotlin.Result.Companion.success

class SessionStateHolder(
    private val cookieCreator: HeaderCreator,
) {

    /**
     * Both slots start as NotLoggedIn, so getSessionCookie fails until updateState delivers
     * LoggedIn or AnonymousSession.
     */
    private val _state = MutableStateFlow(
        SessionStates(
            NotLoggedIn,
            NotLoggedIn
        )
    )

    val state: StateFlow<SessionStates> = _state.asStateFlow()

    /**
     * Joins the HeaderCreator output for both prefixes, using the same token, then appends the
     * Secure attribute and a closing semicolon.
     */
    private fun getCookie(token: String) = cookieCreator.getHeaderString(ALTSESSID_PREFIX, token) + cookieCreator.getHeaderString(API_ALTSESSID_PREFIX, token) + SECURE + ";"

    /**
     * Reached only when the current state is Error. If the previous state is also Error, this
     * returns failure, so the fallback goes back just one step.
     */
    private fun getPreviousSessionCookie(): Result<String> = when (val sessionState = state.value.previousState) {
        is LoggedIn -> success(getCookie(sessionState.sessionId))
        is AnonymousSession -> success(getCookie(sessionState.sessionId))
        is Error -> failure(Exception("No cookie"))
        is NotLoggedIn -> failure(Exception("No cookie"))
        is MissingConsent -> failure(Exception("Consent is missing"))
    }

    fun getSessionCookie(): Result<String> = when (val sessionState = state.value.currentState) {
        is LoggedIn -> success(getCookie(sessionState.sessionId))
        is AnonymousSession -> success(getCookie(sessionState.sessionId))
        is Error -> getPreviousSessionCookie()
        is NotLoggedIn -> failure(Exception("No cookie"))
        is MissingConsent -> failure(Exception("Consent is missing"))
    }

    suspend fun updateState(sessionState: SessionState) {
        // A state equal to the current one is ignored, so a repeat never overwrites the previous
        // slot. For example, LoggedIn(a) followed by LoggedIn(a) leaves previous as it was.
        if (sessionState != state.value.currentState) {
            _state.emit(
                SessionStates(
                    sessionState,
                    state.value.currentState
                )
            )
        }
    }

    companion object {
        const val ALTSESSID_PREFIX = "ALTSESSID"
        private const val API_ALTSESSID_PREFIX = "api_ALTSESSID"
        private const val SECURE = "Secure"

        @Volatile
        private var instance: SessionStateHolder? = null

        @Deprecated("")
        fun getInstance(): SessionStateHolder =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two holders.
                instance ?: SessionStateHolder(cookieCreator = HeaderCreator).also { instance = it }
            }
    }
}
