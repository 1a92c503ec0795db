/*
 * Invoked like a function for a state flow of current and previous session states.
 */
package com.zalrelio.marketplace.api.session

import kotlinx.coroutines.flow.StateFlow

interface GetSessionStatusUseCase {
    operator fun invoke(): StateFlow<SessionStates>
}
