/*
 * Watches session status emissions and, while marketplace is enabled, turns each current state
 * into a follow-up action: a session notification with the login flag, a logout notification, or
 * one refresh attempt on error. retryCounter is shared across emissions, and every non-error state
 * resets it. The returned Job runs in the injected scope, and cancelling it stops the observation.
 */
package com.zalrelio.marketplace.common.session.domain

import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase
import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase
import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.util.logging.RemoteLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ObserveMarketplaceSessionUseCase(
    private val getMarketplaceEnabledUseCase: GetMarketplaceEnabledUseCase,
    private val getSessionStatusUseCase: GetSessionStatusUseCase,
    private val notifyLogoutUseCase: NotifyLogoutUseCase,
    private val notifySessionUseCase: NotifySessionUseCase,
    private val refreshSessionUseCase: RefreshSessionUseCase,
    private val remoteLogger: RemoteLogger,
    private val coroutineScope: CoroutineScope,
) : suspend (Unit) -> Job {
    /**
     * Equals DEFAULT_COUNTER until an error triggers a refresh, then DEFAULT_COUNTER + 1 until the
     * next handled emission.
     */
    private var retryCounter = DEFAULT_COUNTER

    override suspend fun invoke(unit: Unit): Job =
        getSessionStatusUseCase()
            .onEach { states ->
                if (!getMarketplaceEnabledUseCase()) {
                    // Disabled emissions are skipped entirely, so retryCounter keeps its value
                    // across them.
                    return@onEach
                }
                when (states.currentState) {
                    is SessionState.AnonymousSession -> {
                        retryCounter = DEFAULT_COUNTER
                        notifySessionUseCase(false)
                    }

                    is SessionState.LoggedIn -> {
                        retryCounter = DEFAULT_COUNTER
                        notifySessionUseCase(true)
                    }

                    SessionState.NotLoggedIn -> {
                        retryCounter = DEFAULT_COUNTER
                        notifyLogoutUseCase()
                    }

                    is SessionState.MissingConsent -> {
                        // Missing consent sends no notification but still resets the error retry.
                        retryCounter = DEFAULT_COUNTER
                    }

                    is SessionState.Error -> {
                        // Refresh the session once; a second consecutive error only gets logged.
                        if (retryCounter == DEFAULT_COUNTER) {
                            remoteLogger.log("Session error: First Try")
                            // Example: a first error moves 1 to 2 and refreshes. If the next
                            // emission is also an Error, the else branch logs it and sets the
                            // counter back to 1, so a third error refreshes again.
                            retryCounter++
                            refreshSessionUseCase()
                        } else {
                            remoteLogger.log("Session error: Second Try!!!")
                            retryCounter = DEFAULT_COUNTER
                        }
                    }
                }
            }
            .launchIn(coroutineScope)

    companion object {
        const val DEFAULT_COUNTER = 1
    }
}
