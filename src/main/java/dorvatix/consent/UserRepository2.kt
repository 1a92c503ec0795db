package dorvatix.consent

import kotlinx.coroutines.flow.Flow
import dorvatix.model.Favorite

/**
 * The user's favourite charge points (DefaultUserConfigRepository): adding or removing one
 * updates the user configuration, and userDataSource streams the current list.
 */
interface UserRepository2 {
    suspend fun login(email: String): Result<List<Any>>

    fun userDataSource(): Flow<List<Favorite>>

    suspend fun register(email: String): Result<List<Any>>
}
