/*
 * Exposes the repository's session-state StateFlow through the GetSessionStatusUseCase interface.
 */
package com.zalrelio.marketplace.common.session.domain

import com.zalrelio.marketplace.api.session.GetSessionStatusUseCase
import com.zalrelio.marketplace.api.session.SessionStates
import kotlinx.coroutines.flow.StateFlow

class GetSessionStatusUseCaseImpl(
    private val sessionRepository: SessionRepository,
) : GetSessionStatusUseCase {
    /**
     * Returns the repository's own flow, so collectors see its updates directly.
     */
    override operator fun invoke(): StateFlow<SessionStates> = sessionRepository.state
}
