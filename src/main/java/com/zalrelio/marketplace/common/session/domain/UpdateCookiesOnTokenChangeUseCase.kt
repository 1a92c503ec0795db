/*
 * Starts collecting the repository's token flow in the given scope; the returned Job stops it when
 * cancelled. Only a changed, non-null access token reruns SetCookieUseCase with its default
 * arguments.
 */
package com.zalrelio.marketplace.common.session.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UpdateCookiesOnTokenChangeUseCase(
    private val sessionRepository: SessionRepository,
    private val setCookieUseCase: SetCookieUseCase,
    private val coroutineScope: CoroutineScope,
) : (Unit) -> Job {

    override fun invoke(unit: Unit): Job = sessionRepository.token
        .distinctUntilChanged { old, new ->
            old?.accessToken == new?.accessToken // react only to access token changes
        }
        .onEach { tokenWrapper ->
            if (tokenWrapper?.accessToken != null) {
                // This suspend call runs inside collection, so the next token waits until it
                // finishes.
                setCookieUseCase.invoke()
            }
        }
        .launchIn(coroutineScope)
}
