package com.zalrelio.marketplace.common.session.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Manages the lifecycle of the token change observer.
 */
class CookieObserverManager(
    private val updateCookiesOnTokenChangeUseCase: UpdateCookiesOnTokenChangeUseCase,
    @param:ApplicationScope private val applicationScope: CoroutineScope,
) {

    private var observerJob: Job? = null
    private var isInitialized = false

    /**
     * Starts observing token changes if not already started.
     */
    fun startObservingIfNeeded() {
        if (!isInitialized) {
            // The flag is set before launching, so a repeated call skips even while the job is
            // still starting.
            isInitialized = true

            // Listen to changes in the application scope
            observerJob = applicationScope.launch {
                // This runs inside the launched job, so cancelling observerJob stops it.
                updateCookiesOnTokenChangeUseCase(Unit)
            }
        }
    }

    /**
     * Stops observing token changes.
     */
    fun stopObserving() {
        observerJob?.cancel()
        // The flag is reset after cancelling, so the next startObservingIfNeeded launches a fresh
        // job.
        isInitialized = false
    }
}
