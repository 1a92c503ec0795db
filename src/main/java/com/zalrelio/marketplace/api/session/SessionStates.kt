package com.zalrelio.marketplace.api.session

/**
 * The session's current state and the one before it.
 */
data class SessionStates(
    val currentState: SessionState,
    val previousState: SessionState
)
