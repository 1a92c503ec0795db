package com.zalrelio.marketplace.api.session

sealed class SessionState {
    data class LoggedIn(val sessionId: String) : SessionState()
    data class AnonymousSession(val sessionId: String) : SessionState()
    object NotLoggedIn : SessionState()

    /**
     * The session's id is that of an anonymous session fetched while the consent is missing, or null.
     */
    data class MissingConsent(
        val missingConsentState: MissingConsentState,
        val sessionId: String? = null
    ) : SessionState() {
        val anonymousSessionId: String? get() = sessionId
    }

    data class Error(val message: String) : SessionState()
}
