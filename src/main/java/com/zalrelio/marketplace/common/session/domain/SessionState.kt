/*
 * Lists the states a session can be in; LoggedIn carries its cookie, and both error cases carry a
 * possibly null message.
 */
package com.zalrelio.marketplace.common.session.domain

sealed class SessionState {
    data class LoggedIn(val cookie: String) : SessionState()
    object AnonymousSession : SessionState()
    object NotLoggedIn : SessionState()
    data class MissingConsent(val tosConsentProvided: Boolean) : SessionState()
    data class Error(val message: String?) : SessionState()
    data class ConsentError(val message: String?) : SessionState()
}
