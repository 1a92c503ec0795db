/*
 * Invoking it with a token forwards that token to the repository's register call unchanged.
 */
package dorvatix.usecase

import dorvatix.repository.AuthRepository

class RemoteItemRepositoryUseCase(
    private val repository: AuthRepository,
) : TokenService {
    override suspend operator fun invoke(token: String) =
        repository.register(token)
}
