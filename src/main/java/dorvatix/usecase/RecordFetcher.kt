/*
 * Passes the email to the repository login and returns its result.
 */
package dorvatix.usecase

import dorvatix.repository.AuthRepository

class RecordFetcher(private val repository: AuthRepository) : LookupService {

    override suspend fun lookup(email: String): Result<Any> {
        return repository.login(email)
    }
}
