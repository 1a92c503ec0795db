package com.zalrelio.marketplace.common.session

import com.zalrelio.marketplace.api.session.MissingConsentState
import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.common.session.data.SessionStateHolder
import com.zalrelio.marketplace.util.HeaderCreator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The marketplace session as the API's Cookie header carries it: the session id of the current
 * state under both cookie names; after an error the previous session's cookie; none without a
 * session or while the consent is missing.
 */
class SessionCookieTest {

    private val holder = SessionStateHolder(HeaderCreator)

    @Test
    fun theCurrentSessionGoesIntoTheCookie() = runBlocking {
        assertTrue(holder.getSessionCookie().isFailure)

        holder.updateState(SessionState.AnonymousSession("anon-1"))
        assertEquals("ALTSESSID=anon-1; api_ALTSESSID=anon-1; Secure;", holder.getSessionCookie().getOrThrow())

        holder.updateState(SessionState.LoggedIn("user-1"))
        assertEquals("ALTSESSID=user-1; api_ALTSESSID=user-1; Secure;", holder.getSessionCookie().getOrThrow())
    }

    @Test
    fun anErrorKeepsThePreviousSessionAndAMissingConsentHasNone() = runBlocking {
        holder.updateState(SessionState.LoggedIn("user-2"))
        holder.updateState(SessionState.Error("refresh failed"))
        assertEquals("ALTSESSID=user-2; api_ALTSESSID=user-2; Secure;", holder.getSessionCookie().getOrThrow())

        holder.updateState(SessionState.MissingConsent(MissingConsentState.TOS_MISSING, "anon-2"))
        assertTrue(holder.getSessionCookie().isFailure)
    }
}
