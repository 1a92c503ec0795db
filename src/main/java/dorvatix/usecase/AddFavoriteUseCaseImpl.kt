package dorvatix.usecase

import dorvatix.chargepoints.ItemLoader
import dorvatix.consent.UserRepository2

/**
 * Adds a charge point to the user's favourites (the repository's login call adds one) and returns
 * its result unchanged.
 */
class AddFavoriteUseCaseImpl(private val repository: UserRepository2) : ItemLoader {
    override suspend fun load(id: String): Result<Any?> {
        return repository.login(id)
    }
}
