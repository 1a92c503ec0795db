/*
 * Refreshes home data as the session changes. Invoking starts collecting session states in the
 * injected scope and returns at once, so each call adds another collector. Each state goes through
 * onSessionUpdate, which handles the first usable session once and afterwards compares previous
 * and current states. Refreshes are fire-and-forget launches on the IO dispatcher.
 */
package com.zalrelio.marketplace.home.usecase

import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase
import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.api.session.SessionStates
import com.zalrelio.marketplace.brand.domain.BrandRepository
import com.zalrelio.util.flow.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class PrepareHomeRecommendationsUseCase(
    private val brandRepository: BrandRepository,
    private val updateCategoryRecommendationsUseCase: UpdateCategoryRecommendationsUseCase,
    private val getSessionStatusUseCase: GetSessionStatusUseCase,
    private val coroutineScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : suspend () -> Unit {
    /**
     * Stays 0 until the first logged-in or anonymous state, then becomes 1 and never changes
     * again.
     */
    private var counter = COUNTER_DEFAULT

    override suspend operator fun invoke() {
        getSessionStatusUseCase()
            .onEach { sessionStates -> onSessionUpdate(sessionStates) }
            .launchIn(coroutineScope)
    }

    /**
     * Used for missing-consent states; refreshes category recommendations with true and leaves
     * brands alone.
     */
    private fun updateBestSellers() {
        coroutineScope.launch(ioDispatcher) { updateCategoryRecommendationsUseCase(true) }
    }

    private fun updateItems() {
        coroutineScope.launch(ioDispatcher) {
            val jobs = listOf(
                async {
                    updateCategoryRecommendationsUseCase(false)
                },
                async {
                    brandRepository.fetchBrands()
                }
            )

            // Awaiting both keeps the launched job alive until recommendations and brands finish;
            // a failure in either cancels the other.
            jobs.forEach { it.await() }
        }
    }

    /**
     * Synchronized so collectors from repeated invokes cannot both see counter 0 and run the
     * initial refresh twice.
     */
    @Synchronized
    fun onSessionUpdate(sessionState: SessionStates) {
        //initial state
        if ((counter == COUNTER_DEFAULT) && ((sessionState.currentState is SessionState.LoggedIn) || (sessionState.currentState is SessionState.AnonymousSession))) {
            updateItems()
            counter += 1
            return
        }

        // unconsented user
        if ((sessionState.currentState is SessionState.MissingConsent)) {
            updateBestSellers()
        }

        // Example: previous NotLoggedIn with current LoggedIn refreshes items; previous LoggedIn
        // with current MissingConsent only runs the bestsellers refresh above.
        when (sessionState.previousState) {
            is SessionState.LoggedIn,
            is SessionState.AnonymousSession -> Unit // same users case
            is SessionState.MissingConsent,
            is SessionState.Error,
            SessionState.NotLoggedIn -> {
                // when new type of user appears
                when (sessionState.currentState) {
                    is SessionState.LoggedIn,
                    is SessionState.AnonymousSession -> {
                        updateItems()
                    }
                    else -> Unit
                }
            }
        }
    }

    companion object {
        private const val COUNTER_DEFAULT = 0
    }
}
