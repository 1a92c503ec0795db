/*
 * Fulfils KeyFetcher by handing the charge point id to repository.register and returning that
 * Result unchanged.
 */
package dorvatix.chargepoints

import dorvatix.consent.UserRepository2

public class FetchRemoteDataUseCase(private val repository: UserRepository2) : KeyFetcher {
    override suspend fun fetch(chargePointId: String): Result<Any?> {
        return repository.register(chargePointId)
    }
}
