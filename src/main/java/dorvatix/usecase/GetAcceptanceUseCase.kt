/*
 * Only keeps a private UserSessionRepository and declares no methods.
 */
package dorvatix.usecase

import dorvatix.repository.UserSessionRepository

class GetAcceptanceUseCase(
    private val acceptanceRepository: UserSessionRepository,
)
